/*
 * Shows labels in an AdapterView and lets the user pick at most one. Each label's TextView stores
 * its position as a tag, and this adapter is its click listener. A click toggles that label,
 * clears all the others, redraws and then tells the optional listener. getSelectedValue reads the
 * result back.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.core.lib_common.bean.usercenter.Label;
import com.cyvirex.daily.module_usercenter.R;

import java.util.List;

/**
 * 描    述：标签列表适配器
 */

public class LabelAdapter extends BaseAdapter implements View.OnClickListener {

    private List<Label> labels;
    private OnLabelSelectedListener listener;

    public LabelAdapter(List<Label> labels) {
        this.labels = labels;
    }

    public String getSelectedValue(){
        // Returns the value of the first selected label, or null when none is selected.
        for (Label label : labels) {
            if (label.isSelected)
                return label.value;
        }
        return null;
    }

    @Override
    public int getCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return labels != null ? labels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated only when there is none to recycle; a recycled view is filled again
        // with the text, selection state and tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.user_center_press_item_flexbox, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.user_center_press_label);
        textView.setText(labels.get(position).value);
        textView.setSelected(labels.get(position).isSelected);
        textView.setOnClickListener(this);
        // The position tag is how onClick finds which label was tapped.
        textView.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // Clicking the selected label deselects it, so no label is selected. Clicking another
        // label selects it and, through the loop, clears the rest.
        labels.get(position).isSelected = !labels.get(position).isSelected;
        for (int i = 0; i < labels.size(); i++) {
            if (i != position)
                labels.get(i).isSelected = false;
        }
        notifyDataSetChanged();
        // The listener is called after the redraw request, so it sees the updated selection.
        if (listener != null) {
            listener.onSelected();
        }
    }

    public void setOnLabelSelectedListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLabelSelectedListener {
        void onSelected();
    }

}
