/*
 * Supplies a RecyclerView with an effectively endless run of identical image rows, all inflated
 * from one layout. Binding sets nothing, so each row shows what the layout itself defines.
 */
package cn.cyrero.payboapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;

public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's own size params
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_login_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows make the list behave as unbounded when scrolled. No backing data
        // exists, so positions are never looked up.
        return Integer.MAX_VALUE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imv_image);
        }
    }
}
