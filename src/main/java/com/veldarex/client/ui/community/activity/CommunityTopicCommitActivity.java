/*
 * Lets the user write a topic with a required title, an optional description and at most one
 * image, then publish it. Every click goes through onViewClicked. The image area asks for storage
 * and camera permissions, then offers camera or album through GalleryFinal, and the chosen photo
 * lands in selectedImage with a rounded preview. Publishing shows a loading dialog the user cannot
 * cancel and uploads the image first through QiNiuUploadManage when one is selected. It then hands
 * the URL, title and description to the presenter, whose showCommitSuccess or showCommitError
 * closes the dialog. One text watcher keeps the counters and the publish button's enabled state in
 * step with typing.
 */
package com.veldarex.client.ui.community.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImagePickerUtils;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.QiNiuUploadManage;
import com.client.ytkorean.library_base.widgets.selectDiglog.SelectDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.veldarex.client.R;
import com.veldarex.client.module.netBody.PushTopicBody;
import com.veldarex.client.ui.community.contract.CommunityTopicCommitContract;
import com.veldarex.client.ui.community.presenter.CommunityTopicCommitPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityTopicCommitActivity extends BaseActivity<CommunityTopicCommitPresenter> implements CommunityTopicCommitContract.View, TextWatcher {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_title_tx_count)
    TextView tv_title_tx_count;
    @BindView(R.id.tv_desc_tx_count)
    TextView tv_desc_tx_count;
    @BindView(R.id.bt_publish)
    TextView bt_publish;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.mDel)
    ImageView mDel;

    /**
     * Single image to publish, or null when there is none. The gallery callback and the preview
     * result set it, and the delete button clears it. publish() uses it to choose between
     * uploading first and pushing directly.
     */
    private ImageItem selectedImage;//选中的图片
    @Override
    public int getLayoutId() {
        return R.layout.activity_community_topic_commit;
    }

    @Override
    public void initViews() {

    }
    @Override
    public CommunityTopicCommitPresenter createPresenter() {
        return new CommunityTopicCommitPresenter(this);
    }

    @Override
    public void showCommitSuccess() {
        showToast(getString(R.string.community_publish_toast_5));
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void showCommitError(String msg) {
        showToast(msg);
        dismissLoadingDialog();
    }

    @Override
    public void initListeners() {
        et_title.addTextChangedListener(this);
        et_desc.addTextChangedListener(this);
        // Counters start at zero, formatted with the same resource and limits that onTextChanged
        // uses, so the title shows 0 against 20 before any typing.
        tv_title_tx_count.setText(getString(R.string.community_publish_tx_count,0,20));
        tv_desc_tx_count.setText(getString(R.string.community_publish_tx_count,0,100));
    }

    private void showPickerDialog() {

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        // The clicked position picks the action: 0 opens the camera and 1 opens the album, so the
        // order of entries in list must match the switch cases.
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://拍照
                        openCamera();
                        break;
                    case 1://相册

                        openAlbum();
                        break;
                }
            }
        }, list);
    }

    /**
     * 打开相册选择图片
     */
    private void openAlbum() {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        // The picker is initialised again before every opening, so the camera and album paths both
        // get the current configuration and both report to resultCallback.
        GalleryFinal.init(imagePickerUtils.initImagePicker(getActivity()));
        GalleryFinal.openGalleryMuti(1, 1, resultCallback, false);
    }

    /**
     * Shared result handler for the camera and the album. selectedImage is reset first, so an
     * empty result drops any earlier choice. Otherwise only the first photo is used, copied into
     * an ImageItem because that is the type the preview activity and publish() work with.
     */
    private GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            selectedImage = null;
            if (resultList != null && resultList.size() > 0) {
                ImageItem imageItem = new ImageItem();
                imageItem.mimeType = resultList.get(0).getMineType();
                imageItem.height = resultList.get(0).getHeight();
                imageItem.width = resultList.get(0).getWidth();
                imageItem.path = resultList.get(0).getPhotoPath();
                selectedImage = imageItem;
                iv_image.setVisibility(View.VISIBLE);
                mDel.setVisibility(View.VISIBLE);
                String path = resultList.get(0).getPhotoPath();
                // Preview corners are 10dp, converted to pixels for the current screen density.
                ImageLoader.getInstance().loadRoundImage(iv_image,path, DensityUtil.dip2px(getActivity(),10.0f));
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // On failure the error text is appended to a localized prefix, and selectedImage keeps
            // whatever it held before.
            showToast(getString(R.string.community_publish_toast_4) + errorMsg);
        }
    };

    /**
     * 上传图片和内容
     */
    private void publish() {
        // The dialog is made non-cancelable so it stays up through the upload and push. It closes
        // only on an upload error here, or through the presenter's success or error callbacks.
        showProgress();
        loadingDialog.setCancelable(false);
        if (selectedImage != null) {
            String path = selectedImage.path;
            String token = QiNiuUploadManage.getUpToken();
            // The upload key is "cover" followed by the current milliseconds and ".jpg"; for
            // example, millis 123456 gives "cover123456.jpg". The suffix is always .jpg whatever
            // the image's mime type.
            String key = "cover" + System.currentTimeMillis() + ".jpg";
            QiNiuUploadManage.upload(path, token, key, new QiNiuUploadManage.UploadListener() {
                @Override
                public void onError(String errorMsg) {
                    // A failed upload closes the dialog and shows the message, and no topic is
                    // pushed.
                    dismissLoadingDialog();
                    showToast(errorMsg);
                }

                @Override
                public void onFinish(String url) {
                    if (presenter != null) {
                        // The uploaded URL becomes the image field of the body, and an empty title
                        // or description is sent as "" rather than taken from the Editable.
                        presenter.pushTopic(new PushTopicBody(url, !TextUtils.isEmpty(et_title.getText()) ? et_title.getText().toString() : "",
                                !TextUtils.isEmpty(et_desc.getText()) ? et_desc.getText().toString() : ""));
                    }
                }

                @Override
                public void onStart() {

                }
            });
        } else {
            if (presenter != null) {
                // Without an image the URL field is an empty string, and the topic is pushed at
                // once.
                presenter.pushTopic(new PushTopicBody("", !TextUtils.isEmpty(et_title.getText()) ? et_title.getText().toString() : "",
                        !TextUtils.isEmpty(et_desc.getText()) ? et_desc.getText().toString() : ""));
            }
        }
    }

    private void openCamera() {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(getActivity()));
        // Camera results return through the same resultCallback as the album.
        GalleryFinal.openCamera(2, resultCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from ImagePreviewDelActivity, started with request code 101 in
        // onViewClicked, and only when the result code is 1005 and data is present. The returned
        // list replaces selectedImage. If the list comes back empty, the placeholder image is
        // restored, the delete icon hides, and publishing is disabled when the title is also
        // empty.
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
                    if (et_title.getText().toString().length() == 0) {
                        bt_publish.setEnabled(false);
                    }
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view fields are nulled by the binding's unbind(), so each one is checked before the
        // watcher is removed.
        if(et_title != null){
            et_title.removeTextChangedListener(this);
        }
        if(et_desc != null){
            et_desc.removeTextChangedListener(this);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves both fields, so focus decides which counter s belongs to. In the
        // title, length 0 disables publish and any text enables it; typing "hello" shows 5 against
        // 20.
        if(et_title.isFocused()) {
            if (s.toString().length() > 0) {
                bt_publish.setEnabled(true);
            } else {
                bt_publish.setEnabled(false);
            }
            tv_title_tx_count.setText(getString(R.string.community_publish_tx_count, s.toString().length(), 20));
        }
        if(et_desc.isFocused()) {
            tv_desc_tx_count.setText(getString(R.string.community_publish_tx_count,s.toString().length(),100));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Selection Display选择框
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, and it is returned in
        // either case.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @OnClick({R.id.bt_publish, R.id.iv_image, R.id.mDel, R.id.tv_cancel,R.id.rl_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_publish: {
                // Progress shows before the title check, and an empty title closes it again with a
                // toast. Only "" is rejected, so a title of spaces reaches publish(), which shows
                // progress a second time.
                showProgress();
                loadingDialog.setCancelable(false);
                String title = et_title.getText().toString();
                if (!"".equals(title)) {
                    publish();
                } else {
                    dismissLoadingDialog();
                    showToast(getString(R.string.community_topic_commit_1));
                }
                break;
            }
            case R.id.iv_image: {
                // Tapping the preview with no image does nothing. Otherwise it opens the
                // preview-and-delete screen with a one-item list at position 0, and the answer
                // arrives in onActivityResult under 101.
                if(selectedImage == null){
                    return;
                }
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                imageItems.add(selectedImage);
                intent.putExtra("extra_image_items", imageItems);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                //回传标识
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.mDel: {
                // Hides the preview and the delete icon and forgets the image. The publish
                // button's state is left as it is.
                iv_image.setVisibility(View.GONE);
                mDel.setVisibility(View.GONE);
                selectedImage = null;
                break;
            }
            case R.id.tv_cancel: {
                finish();
                break;
            }
            case R.id.rl_image: {
                // The picker dialog opens only after storage and camera permissions are granted;
                // if they are refused, a toast is shown instead.
                PermissionHelper.runOnPermissionGranted(this, view, () -> showPickerDialog(), () -> {
                    showToast("请给予对应权限");
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            }
            default: {
                break;
            }
        }
    }

}
