/*
 * Dialog that inflates view_dialog_select in onCreate, pins its window to the bottom at full
 * width, and fills a ListView with the given names through an ArrayAdapter. The dialog itself
 * handles clicks on the cancel button and the list items. An item click passes the list's
 * arguments to SelectDialogListener and then dismisses. Cancel, or a touch outside, only closes
 * the dialog without calling the listener.
 */
package com.client.ytkorean.library_base.widgets.selectDiglog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.client.ytkorean.library_base.R;

import java.util.List;

/**
 * A bottom list of choices with an optional title and a cancel button. Choosing an item tells
 * the listener and closes the dialog.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public Activity activity;
    public SelectDialogListener listener;
    public List<String> names;
    public String title;
    /** Colour of the items' text; 0 keeps the layout's colour. */
    public int itemColor;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        // No title and itemColor 0, so the title row is hidden and the items keep the layout's
        // colour.
        this(activity, theme, listener, names, null, 0);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        this(activity, theme, listener, names, title, 0);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title, int itemColor) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
        this.title = title;
        this.itemColor = itemColor;
        // A touch outside the window cancels the dialog, and the listener is not called.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_select, null);
        // The MATCH_PARENT width keeps the content from shrinking to its own width; the window
        // attributes below widen the window itself.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrap-content height makes the dialog a strip
            // along the bottom edge.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        TextView tvTitle = view.findViewById(R.id.tv_select_title);
        // A null or empty title hides the title view instead of leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(this);

        ListView listView = view.findViewById(R.id.lv_select);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_dialog_select, R.id.tv_select_item, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                // Set on every getView, because a reused row must show the chosen colour too.
                if (itemColor != 0) {
                    ((TextView) item.findViewById(R.id.tv_select_item)).setTextColor(itemColor);
                }
                return item;
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is given this handler, so any click arriving here just closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The listener runs before dismiss, so it can still read the dialog's fields such as
            // names.
            listener.onItemClick(parent, view, position, id);
        }
        dismiss();
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
