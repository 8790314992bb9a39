/*
 * Calls loadData(true) when the fragment is user-visible and has a view, and calls loadData(false)
 * when it is hidden or paused. The flags userVisible, viewCreated and paused are shared by the
 * lifecycle callbacks and setUserVisibleHint, and all three reset when the view is destroyed. A
 * fragment made visible before its view exists loads in onCreateView, and one made visible
 * afterwards loads in setUserVisibleHint.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    private boolean userVisible = false;
    boolean viewCreated = false;
    /**
     * Set by onPause so that onResume reloads only after a pause, not on the first resume.
     */
    boolean paused = false;

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void loadData(boolean visible);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = this.createView(inflater, container);
        // Must be set after createView and before the visibility check, so an early visible hint
        // triggers a load once the view exists.
        this.viewCreated = true;
        if (this.userVisible) {
            this.loadData(true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting userVisible means a recreated view loads only after a new visible hint.
        this.viewCreated = false;
        this.userVisible = false;
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Signals a stop only when data was loaded as visible.
        if (this.userVisible && this.viewCreated) {
            this.loadData(false);
        }

        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.userVisible && this.viewCreated && this.paused) {
            this.loadData(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Repeated hints with the same value are ignored, so loadData is not called twice in a row
        // with the same argument.
        if (this.userVisible != visible) {
            if (this.viewCreated) {
                this.loadData(visible);
            }

            this.userVisible = visible;
        }

    }
}
