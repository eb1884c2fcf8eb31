/*
 * Static helpers that build and show the net school's dialogs and one popup, each wiring its
 * buttons to a callback the caller supplies. Three sheets come from bottomDialog, which pins a
 * full-width window to the bottom of the screen that closes on an outside touch. The two contract
 * notices use DialogCurrency. The reserve dialog edits the caller's selected list in place, and
 * because its dismiss listener reports to the same listener, a confirm also leads to onDismiss.
 */
package com.client.ytkorean.netschool.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeSelectAdapter;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import java.util.ArrayList;
import java.util.List;

/**
 * The net school's dialogs.
 */
public class ShowDialogUtils {

    /** The booking dialog's answer: the chosen slot ids, the teacher and the week. */
    public interface itemOnClick {
        /**
         * showReserveDialog passes the ids of the slots still chosen at confirm time, in list
         * order, then the teacher's user id as text, and 0 as weekIdx.
         */
        void onConfirm(List<Integer> list, String s, int weekIdx);

        /**
         * Called whenever the reserve dialog goes away: by cancel, by confirm, by an outside touch
         * or by removing the last slot.
         */
        void onDismiss();
    }

    public interface OnViewClick {
        void onClick();
    }

    /** The reason chosen for cancelling an order. */
    public interface OnReasonChosen {
        void onChosen(String reason);
    }

    /**
     * Lists the chosen slots of a teacher for a last look; a slot can be taken out of the choice
     * here. With no slot chosen it shows a message and opens nothing.
     */
    public static void showReserveDialog(BaseActivity activity, TeachersListBean.DataBean teacher,
                                         List<TeacherTimeBean.DataBean> selected, itemOnClick listener) {
        // With a null or empty choice the sheet never opens and neither listener method is called.
        if (selected == null || selected.isEmpty()) {
            activity.showToast(activity.getString(R.string.exclusive_course_no_time));
            return;
        }
        Dialog dialog = bottomDialog(activity, R.layout.dialog_teacher_reserve);
        // Views are looked up on the decor view of a window whose content is already set.
        View view = dialog.getWindow().getDecorView();
        ((TextView) view.findViewById(R.id.reserve_title))
                .setText(activity.getString(R.string.exclusive_course_reserve_title, teacher.getUsername()));
        RecyclerView list = view.findViewById(R.id.reserve_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets a copy of the list, so removing a slot from it and from selected are
        // two separate steps below.
        TeacherTimeSelectAdapter adapter = new TeacherTimeSelectAdapter(new ArrayList<>(selected));
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // the slot leaves the screen's choice too
            selected.remove(adapter.getItem(position));
            adapter.remove(position);
            // Removing the last slot closes the sheet, which also triggers onDismiss.
            if (adapter.getData().isEmpty()) {
                dialog.dismiss();
            }
        });
        list.setAdapter(adapter);
        view.findViewById(R.id.reserve_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.reserve_confirm).setOnClickListener(v -> {
            List<Integer> ids = new ArrayList<>();
            // The ids are read from the caller's list, which the removals above keep in step with
            // what the sheet shows.
            for (TeacherTimeBean.DataBean slot : selected) {
                ids.add(slot.getId());
            }
            dialog.dismiss();
            listener.onConfirm(ids, String.valueOf(teacher.getUserId()), 0);
        });
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    public static void showReserveSuccessDialog(BaseActivity activity, OnViewClick listener) {
        Dialog dialog = bottomDialog(activity, R.layout.dialog_reserve_success);
        dialog.findViewById(R.id.reserve_success_bt).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick();
        });
        dialog.show();
    }

    /** A contract was signed: where to find it. */
    public static void showContractsDialog(BaseActivity activity) {
        DialogCurrency dialog = new DialogCurrency.Builder(activity)
                .setContent(activity.getString(R.string.contracts_signed_tip))
                .build();
        dialog.setMode(1);
        dialog.show();
    }

    /** The class course's contract was signed: the lessons go on. */
    public static void showContractSignedDialog(BaseActivity activity) {
        DialogCurrency dialog = new DialogCurrency.Builder(activity)
                .setContent(activity.getString(R.string.contracts_signed_continue))
                .build();
        dialog.setMode(1);
        dialog.show();
    }

    public static Dialog bottomDialog(BaseActivity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Gravity and width take effect only when written back through setAttributes; changing lp
        // alone does not update the window.
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is returned unshown, so callers can wire their buttons before show().
        return dialog;
    }

    /** A small menu under the anchor offering to cancel the order. */
    public static PopupWindow showCancelOrderPopup(BaseActivity activity, View anchor, OnViewClick listener) {
        View content = View.inflate(activity, R.layout.popup_cancel_order, null);
        // The last argument makes the popup focusable, so it takes input focus while open.
        PopupWindow popup = new PopupWindow(content, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.cancel_order_bt).setOnClickListener(v -> {
            popup.dismiss();
            listener.onClick();
        });
        popup.showAsDropDown(anchor);
        // The popup is returned so the caller can dismiss it.
        return popup;
    }

    /** The reasons for cancelling an order; a tap on one cancels with it. */
    public static void showCancelReasonDialog(BaseActivity activity, OnReasonChosen listener) {
        Dialog dialog = bottomDialog(activity, R.layout.dialog_cancel_reason);
        // The three reason rows share one handler, and the reason sent is the row's shown text, so
        // changing a label changes what the listener receives.
        for (int id : new int[]{R.id.cancel_reason_1, R.id.cancel_reason_2, R.id.cancel_reason_3}) {
            TextView reason = dialog.findViewById(id);
            reason.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onChosen(reason.getText().toString());
            });
        }
        // Closing without choosing a reason calls no callback.
        dialog.findViewById(R.id.cancel_reason_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The teacher's WeChat QR code, with a button that saves it. */
    public static void showQrCodeDialog(BaseActivity activity, String qrCode, OnViewClick save) {
        Dialog dialog = new Dialog(activity, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.dialog_qr_code);
        // The QR image is loaded by the shared ImageLoader from the qrCode string as given.
        ImageLoader.getInstance().loadImage((ImageView) dialog.findViewById(R.id.qr_code_image), qrCode);
        dialog.findViewById(R.id.qr_code_save).setOnClickListener(v -> {
            dialog.dismiss();
            // save receives no argument, so the caller must save from data it already holds.
            save.onClick();
        });
        dialog.show();
    }
}
