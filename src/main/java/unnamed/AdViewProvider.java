/*
 * Supplies the item view and its parts for an ad row. createView inflates a layout into parent,
 * and the four getters fetch the title, icon, body and action child views from a BaseViewHolder by
 * resource id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvetia.idfpodrelx.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdViewProvider extends BaseViewProvider {

    @Override // unnamed.BaseViewProvider
    @NonNull
    public View createView(@NonNull ViewGroup parent) {
        // Throws, naming parent, if a null argument arrives from a caller that ignores the
        // annotation.
        Preconditions.checkNotNullParameter(parent, "parent");
        return ViewInflater.inflate(parent, R.layout.i1iiI11iIiiiI1i);
    }

    @Override // unnamed.BaseViewProvider
    @NonNull
    public View getTitleView(@NonNull BaseViewHolder holder) {
        Preconditions.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.mmMmmMmMnmMmnnmMmM);
    }

    @Override // unnamed.BaseViewProvider
    @NonNull
    public View getIconView(@NonNull BaseViewHolder holder) {
        Preconditions.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.mmMmMmMnnmmMnmnm);
    }

    @Override // unnamed.BaseViewProvider
    @NonNull
    public View getBodyView(@NonNull BaseViewHolder holder) {
        Preconditions.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.llL1llLlL1lLlLlLlLl);
    }

    @Override // unnamed.BaseViewProvider
    @NonNull
    public View getActionView(@NonNull BaseViewHolder holder) {
        Preconditions.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.i1111iiIiI1111);
    }
}
