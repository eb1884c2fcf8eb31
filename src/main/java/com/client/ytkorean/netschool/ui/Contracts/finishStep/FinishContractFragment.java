/*
 * Shows the contract page images in a vertical list and combines them into one picture. A
 * ContractsPicturesEvent on the main thread fills picturePaths in top, stored original, bottom
 * order and hands the list to the adapter. loadPictures later decodes those paths on a sub-thread,
 * stacks them with mergeBitmaps, writes ContractFinish.png through saveBitmap and announces it
 * with a ContractsFinishEvent. If getPictures has not run first, the list is empty and nothing is
 * saved.
 */
package com.client.ytkorean.netschool.ui.Contracts.finishStep;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsFinishEvent;
import com.client.ytkorean.library_base.event.ContractsPicturesEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ThreadManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;
import com.client.ytkorean.netschool.ui.Contracts.oneStep.ContractsShowAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishContractFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    public ContractsShowAdapter adapter;
    public BaseActivity activity;
    /**
     * Rebuilt on every ContractsPicturesEvent and read by loadPictures; it holds at most three
     * entries.
     */
    public List<String> picturePaths = new ArrayList<>();

    public static FinishContractFragment newInstance() {
        Bundle args = new Bundle();
        FinishContractFragment fragment = new FinishContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_step;
    }

    public void loadPictures() {
        // activity is set only in initView, so a call before then skips the loading dialog but
        // still merges.
        if (null != activity) {
            activity.showLoadingDialog();
        }

        // Decoding, merging and writing the PNG run on a sub-thread via ThreadManager, so the
        // event posted at the end of mergeAndSave also comes from that thread.
        ThreadManager.executeOnSubThread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < picturePaths.size(); i++) {
                    files.add(new File(picturePaths.get(i)));
                }
                mergeAndSave(files);
            }
        });
    }

    @Override
    public void initView(View view) {
        activity = (BaseActivity) getActivity();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContractsShowAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPictures(ContractsPicturesEvent event) {
        // Clearing first keeps a repeated event from appending duplicates.
        picturePaths.clear();
        if (!TextUtils.isEmpty(event.getTopPath())) {
            picturePaths.add(event.getTopPath());
        }

        // The stored original is added only if its file exists, between the top and bottom images.
        // An empty top or bottom path is skipped, so an event with both empty and no stored file
        // leaves the list empty.
        if (new File(Constants.getFileDir() + "OriginalContract.png").exists()) {
            picturePaths.add(Constants.getFileDir() + "OriginalContract.png");
        }

        if (!TextUtils.isEmpty(event.getBottomPath())) {
            picturePaths.add(event.getBottomPath());
        }

        adapter.setNewData(picturePaths);
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showContract(ContractsBean bean) {

    }

    @Override
    public void showSystemTime(SystemTimeBean timeBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showVerifyResult(BaseData data) {

    }

    @Override
    public void showUploadResult(BaseData data) {

    }

    public void mergeAndSave(List<File> files) {
        // Null or empty input returns without posting any event.
        if (null == files || files.isEmpty()) {
            return;
        }

        List<Bitmap> bitmaps = new ArrayList<>();
        for (File file : files) {
            Bitmap temp = decodeFile(file);
            // Files that fail to decode are skipped, and the merge uses whatever remains.
            if (null == temp) {
                continue;
            }
            bitmaps.add(temp);
        }

        File finishView = new File(Constants.getFileDir() + "ContractFinish.png");
        Bitmap merged = mergeBitmaps(bitmaps);
        saveBitmap(merged, finishView);
        // When a non-null merge leaves no file behind, for instance because saveBitmap deleted it
        // after a write error, the method returns without posting.
        if (null != merged && !finishView.exists()) {
            return;
        }

        EventBus.getDefault().post(new ContractsFinishEvent(Constants.getFileDir() + "ContractFinish.png"));
    }

    // Stacks the bitmaps vertically, each one centered horizontally.
    public static Bitmap mergeBitmaps(List<Bitmap> bitmaps) {
        if (null == bitmaps || bitmaps.isEmpty()) {
            return null;
        }
        // The canvas is as wide as the widest bitmap and as tall as all the heights added
        // together: 800x1000 and 600x500 give 800x1500, which as ARGB_8888 takes 800*1500*4 =
        // 4,800,000 bytes.
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        int top = 0;
        for (Bitmap bmp : bitmaps) {
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            // Narrower bitmaps get equal side margins: the 600-wide one is drawn at x = (800 -
            // 600) / 2 = 100 and top = 1000.
            float x = (width - w) / 2.0f;
            canvas.drawBitmap(bmp, x, top, null);
            top += h;
        }
        return bitmap;
    }

    public static Bitmap decodeFile(File file) {
        if (null == file) {
            return null;
        }
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and
        // mergeAndSave skips such files.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        if (null == bitmap) {
            return;
        }
        // Any previous file is removed before writing; a null bitmap returns before this point and
        // leaves an old file in place.
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return from compress becomes an IOException so it takes the same catch path.
            // That path deletes the partly written file after try-with-resources has closed the
            // stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress returned false");
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

}
