package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdViewProvider extends BaseViewProvider {

    @Override // unnamed.BaseViewProvider
    @NotNull
    public View createView(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ViewInflater.inflate(parent, R.layout.i1iiI11iIiiiI1i);
    }

    @Override // unnamed.BaseViewProvider
    @NotNull
    public View getTitleView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.mmMmmMmMnmMmnnmMmM);
    }

    @Override // unnamed.BaseViewProvider
    @NotNull
    public View getIconView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.mmMmMmMnnmmMnmnm);
    }

    @Override // unnamed.BaseViewProvider
    @NotNull
    public View getBodyView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.llL1llLlL1lLlLlLlLl);
    }

    @Override // unnamed.BaseViewProvider
    @NotNull
    public View getActionView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.i1111iiIiI1111);
    }
}
