package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Makes the view of a native-ad cell and names its title, icon, body and action views. */
public abstract class BaseViewProvider {
    public abstract View createView(ViewGroup parent);

    public abstract View getTitleView(BaseViewHolder holder);

    public abstract View getIconView(BaseViewHolder holder);

    public abstract View getBodyView(BaseViewHolder holder);

    public abstract View getActionView(BaseViewHolder holder);
}
