/*
 * Bottom-sheet dialog built on one layout. The constructor fills the header with the title, keeps
 * the list view and makes the close icon dismiss. setAdapter must be called before any items show,
 * and it wraps the caller's click listener.
 */
package app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.network.R;

/**
 * A list to pick one item from, sliding up from the bottom of the screen under a title and a
 * close icon. Picking an item closes it.
 */
public class BottomSheetListViewDialog extends BottomSheetDialog {

    private final ListView listView;

    public BottomSheetListViewDialog(Context context, String title) {
        super(context);
        // The header, list and close icon are looked up in this layout, so it is set first.
        setContentView(R.layout.bottom_sheet_list_view);
        TextView header = findViewById(R.id.listViewHeader);
        header.setText(title);
        listView = findViewById(R.id.listView);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAdapter(ListAdapter adapter, final AdapterView.OnItemClickListener onItemClickListener) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs first, while the dialog is still showing; dismissal
                // follows after it returns.
                onItemClickListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
    }
}
