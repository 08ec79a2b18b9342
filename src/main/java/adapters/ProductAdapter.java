/*
 * Shows a list of Account items as rows of name and coin count, and tracks at most one selected
 * row. setProducts replaces the list and clears the selection. A tap moves the selection and
 * redraws the old and new rows so their selected state updates. It then hands the tapped item to
 * the listener, if one is set.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivik.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Account;

/**
 * The VIP products, one row each (name and coins); a tapped row is marked and reported.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.VH> {

    public interface OnItemClickListener {
        void onItemClick(Account item);
    }

    private final List<Account> products = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * NO_POSITION means nothing is selected. It is reset on every setProducts, because a position
     * in the old list means nothing in the new one.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen; a null argument acts as an empty list.
     */
    public void setProducts(List<Account> items) {
        products.clear();
        if (items != null) {
            products.addAll(items);
        }
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_product, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Account item = products.get(position);
        holder.name.setText(item.displayName);
        holder.coins.setText(holder.itemView.getContext().getString(R.string.vip_product_coins, item.coins));
        // The highlight is driven by rebinding: each notifyItemChanged issued by a tap runs this
        // method again for that row, so the selected state always follows selectedPosition.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int previous = selectedPosition;
            // The position is read when the tap happens rather than taken from the bind, because
            // the holder may have moved or been rebound since onBindViewHolder ran.
            selectedPosition = holder.getAdapterPosition();
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView coins;

        VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.vip_product_name);
            coins = itemView.findViewById(R.id.vip_product_coins);
        }
    }
}
