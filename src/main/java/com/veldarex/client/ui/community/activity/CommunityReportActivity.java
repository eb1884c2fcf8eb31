/*
 * Lets the user report a piece of content identified by the type and id passed to launch. The user
 * picks one of nine reasons in a two-column grid, with the first reason preselected. They can also
 * type a note, with a live character counter shown against 100, and attach one image taken with
 * the camera or picked from the album. selectedImage is the shared attachment state: the photo
 * callback sets it, the preview screen's result may replace or clear it, mDel clears it, and
 * publishReport reads it. Publishing shows a non-cancelable progress dialog. If an image is
 * attached it is uploaded first, then a DynamicReportBody goes to the presenter, which answers
 * through showReportSuccess or showReportSubmitError.
 */
package com.veldarex.client.ui.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImagePickerUtils;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.QiNiuUploadManage;
import com.client.ytkorean.library_base.widgets.selectDiglog.SelectDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.netBody.DynamicReportBody;
import com.veldarex.client.ui.community.adapter.ReportReasonAdapter;
import com.veldarex.client.ui.community.contract.CommunityReportContract;
import com.veldarex.client.ui.community.presenter.CommunityReportPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TextWatcher for et: it is registered in initListeners and removed in onDestroy.
 */
public class CommunityReportActivity extends BaseActivity<CommunityReportPresenter> implements CommunityReportContract.View, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_reason)
    RecyclerView rv_reason;
    @BindView(R.id.iv_image)
    RoundedImageView iv_image;
    @BindView(R.id.mDel)
    ImageView mDel;

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_tx_count)
    TextView tv_tx_count;
    @BindView(R.id.bt_publish)
    TextView bt_publish;

    /**
     * The adapter holds the current reason selection, which publishReport reads at submit time.
     */
    private ReportReasonAdapter reasonAdapter;

    /**
     * Null means no attachment, and the image slot then shows the more_pic placeholder.
     */
    private ImageItem selectedImage;
    private int reportType;
    private String contentId;

    /**
     * Nothing starts when isContextValid refuses the context. initData reads the extras back
     * under the same keys, "type" and "id".
     */
    public static void launch(Context context, int reportType, String contentId) {
        if (BaseApplication.isContextValid(context)) {
            Intent intent = new Intent(context, CommunityReportActivity.class);
            intent.putExtra("type", reportType);
            intent.putExtra("id", contentId);
            context.startActivity(intent);
        }
    }

    @Override
    public CommunityReportPresenter createPresenter() {
        return new CommunityReportPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_report;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra gives null when the extra is absent. The type falls back to 1 when it is
        // absent.
        contentId = getIntent().getStringExtra("id");
        reportType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initListeners() {
        tv_title.setText(R.string.community_report_title);
        et.addTextChangedListener(this);
        // Shows the counter with 0 characters against 100 before anything has been typed.
        tv_tx_count.setText(getString(R.string.community_publish_tx_count, 0, 100));
        initReasonList();
    }

    private void initReasonList() {
        rv_reason.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<String> reasons = new ArrayList<>();
        reasons.add(getString(R.string.community_report_reason_1));
        reasons.add(getString(R.string.community_report_reason_2));
        reasons.add(getString(R.string.community_report_reason_3));
        reasons.add(getString(R.string.community_report_reason_4));
        reasons.add(getString(R.string.community_report_reason_5));
        reasons.add(getString(R.string.community_report_reason_6));
        reasons.add(getString(R.string.community_report_reason_7));
        reasons.add(getString(R.string.community_report_reason_8));
        reasons.add(getString(R.string.community_report_reason_9));
        reasonAdapter = new ReportReasonAdapter(reasons);
        // A tap stores that item's text as the adapter's selected reason.
        reasonAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
            String reason = reasonAdapter.getItem(position);
            reasonAdapter.setSelectedReason(reason);
        });
        // Preselects the first reason, so a report sent without any tap still carries a reason.
        reasonAdapter.setSelectedReason(reasons.get(0));
        rv_reason.setAdapter(reasonAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the whole current text. For example, after typing "abc" the counter shows 3
        // against 100. This only displays the count; it does not limit input.
        tv_tx_count.setText(getString(R.string.community_publish_tx_count, s.toString().length(), 100));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.iv_left, R.id.iv_image, R.id.mDel, R.id.bt_publish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_image:
                // With no attachment, the photo choice dialog opens only after storage and camera
                // permissions are granted, and refusal shows a toast. With an attachment, a
                // single-item preview opens at position 0 under request code 101, and
                // onActivityResult handles what comes back.
                if (selectedImage == null) {
                    PermissionHelper.runOnPermissionGranted(this, v, () -> {
                        showPhotoChoiceDialog();
                    }, () -> showToast("请给予对应权限"), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                } else {
                    Intent intent = new Intent(CommunityReportActivity.this, ImagePreviewDelActivity.class);
                    ArrayList<ImageItem> images = new ArrayList<>();
                    images.add(selectedImage);
                    intent.putExtra("extra_image_items", images);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.mDel:
                // Restores the placeholder and hides the delete button so the slot matches the
                // cleared attachment.
                iv_image.setImageResource(R.drawable.more_pic);
                mDel.setVisibility(View.GONE);
                selectedImage = null;
                break;
            case R.id.bt_publish:
                showProgress();
                // Non-cancelable, so the user cannot dismiss the progress while the report is
                // being sent. showReportSuccess, showReportSubmitError or an upload error dismiss
                // it.
                loadingDialog.setCancelable(false);
                publishReport();
                break;
        }
    }

    private void publishReport() {
        showProgress();
        loadingDialog.setCancelable(false);
        if (selectedImage != null) {
            // The upload name is "cover" followed by the current time in milliseconds and ".jpg".
            // onFinish receives the upload result string, which becomes the image value in the
            // report body.
            QiNiuUploadManage.upload(selectedImage.path, QiNiuUploadManage.getUpToken(), "cover" + System.currentTimeMillis() + ".jpg", new QiNiuUploadManage.UploadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onError(String msg) {
                    // An upload failure ends here with a toast, and no report is submitted.
                    dismissLoadingDialog();
                    showToast(msg);
                }

                @Override
                public void onFinish(String data) {
                    if (presenter != null) {
                        // An empty note is sent as "" rather than taken from the empty field.
                        DynamicReportBody reportBody = new DynamicReportBody(data, reasonAdapter.getSelectedReason(), TextUtils.isEmpty(et.getText()) ? "" : et.getText().toString(),contentId,reportType);
                        ((CommunityReportPresenter) presenter).submitReport(reportBody);
                    }
                }
            });
        } else {
            if (presenter != null) {
                // Without an attachment, the image value in the body is an empty string.
                DynamicReportBody reportBody = new DynamicReportBody("", reasonAdapter.getSelectedReason(), TextUtils.isEmpty(et.getText()) ? "" : et.getText().toString(),contentId,reportType);
                ((CommunityReportPresenter) presenter).submitReport(reportBody);
            }
        }
    }


    /**
     * Shared by openCamera and openAlbum; it receives the picked or captured photo.
     */
    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(getString(R.string.community_publish_toast_4) + errorMsg);
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Cleared first, so a null or empty result list leaves no attachment. Only the first
            // photo in the list is used.
            selectedImage = null;
            if (resultList != null && resultList.size() > 0) {
                ImageItem item = new ImageItem();
                item.mimeType = resultList.get(0).getMineType();
                item.height = resultList.get(0).getHeight();
                item.width = resultList.get(0).getWidth();
                item.path = resultList.get(0).getPhotoPath();
                selectedImage = item;
                mDel.setVisibility(View.VISIBLE);
                String mImageUrl = resultList.get(0).getPhotoPath();
                // The 10dp corner radius is converted to pixels for the rounded thumbnail.
                ImageLoader.getInstance().loadRoundImage(iv_image, mImageUrl, DensityUtil.dip2px(getActivity(), 10f));
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1005 for request 101 from the preview screen is handled. Its returned
        // list replaces the attachment, and an empty list, for example after the user deleted the
        // image there, restores the placeholder.
        if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selectedImage = null;
                if (images != null && images.size() > 0) {
                    selectedImage = images.get(0);
                }
                if (selectedImage == null) {
                    iv_image.setImageResource(R.drawable.more_pic);
                    mDel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The dialog is returned even when it is not shown because the activity is finishing.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void showPhotoChoiceDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        // Positions 0 and 1 match the order in which the two names were added.
        SelectDialog.SelectDialogListener listener = (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    openCamera();
                    break;
                case 1:
                    openAlbum();
                    break;
            }
        };
        showSelectDialog(listener, names);
    }

    private void openCamera() {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        // GalleryFinal is initialised again before each open, with the configuration built by
        // ImagePickerUtils.
        GalleryFinal.init(imagePickerUtils.initImagePicker(getActivity()));
        GalleryFinal.openCamera(2, photoCallback);
    }

    private void openAlbum() {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(getActivity()));
        // At most one photo can be picked, matching the single image slot.
        GalleryFinal.openGalleryMuti(1, 1, photoCallback, false);
    }

    @Override
    public void showReportSuccess() {
        showToast(getString(R.string.community_publish_toast_5));
        dismissLoadingDialog();
        // Closes the screen once the report has been accepted.
        finish();
    }

    @Override
    public void showReportSubmitError(String message) {
        // The screen stays open with its inputs intact, so the user can publish again.
        showToast(message);
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in initListeners; the null check skips this when et is unset.
        if (null != et) {
            et.removeTextChangedListener(this);
        }
    }
}
