/*
 * Shows dance videos in a two-column grid under four tabs, and falls back to a hint panel when a
 * tab has no items or its load fails. initViews binds the tab, list and empty views in a fixed
 * order, then loads tab 0. Each tab click goes through selectTab, which restyles the tabs, stores
 * the new index in selectedTab and starts a repository request. Every request gets its own
 * callback that remembers the tab index it was made for. The callback posts its result to the
 * main-thread handler and discards it if the user has moved to another tab by then. Tapping a grid
 * item passes its DanceBean and the fragment's context to JTransitActivity.companion.launch.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.ui.main.adapter.VideoGridAdapter;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.Repository;

public final class VideoTutorialFragment
extends BaseFragment {
    /**
     * Static holder whose create() builds a fresh fragment through the no-argument constructor.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Panel that showEmptyState makes visible in place of the grid and that showRecyclerList hides
     * again.
     */
    private ConstraintLayout emptyLayout;
    /**
     * Created in initRecyclerView; load results replace its items and onDanceItemClick reads the
     * tapped item back from it.
     */
    private VideoGridAdapter gridAdapter;
    /**
     * Bound to the main looper so the callback's view updates run on the UI thread, whatever
     * thread the repository calls back on.
     */
    @NonNull
    private final Handler mainHandler;
    private RecyclerView recyclerView;
    @NonNull
    private final Repository repository;
    /**
     * Index 0 to 3 of the active tab. It starts at Java's default of 0, so the first load in
     * initViews is for tab 0. Callbacks compare it with their captured index to drop stale
     * results.
     */
    private int selectedTab;
    /**
     * tab0 to tab3 hold the four tab views in order, and each index matches the position that its
     * click handler passes to selectTab.
     */
    private TextView tab0;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    /**
     * Holds the hint text inside the empty panel; only showEmptyState writes to it.
     */
    private TextView titleView;

    /**
     * The layout id goes to BaseFragment. The repository comes from its shared holder, so every
     * instance of this fragment uses the same repository.
     */
    public VideoTutorialFragment() {
        super(R.layout.fragment_video_tutorial);
        this.repository = Repository.Holder.getInstance();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Binds the empty panel and its hint text. It must run before any load result is handled,
     * because both display methods read these fields.
     */
    private final void bindEmptyViews(View view) {
        View view2 = view.findViewById(R.id.layout_empty);
        Preconditions.checkExpressionValueIsNotNull(view2, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.emptyLayout = (ConstraintLayout)view2;
        View view3 = view.findViewById(R.id.tv_empty_hint);
        Preconditions.checkExpressionValueIsNotNull(view3, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.titleView = (TextView)view3;
    }

    /**
     * Looks up the four tab views and gives each a click listener that calls selectTab with its
     * own fixed index, 0 to 3.
     */
    private final void bindTabViews(View view) {
        View view2 = view.findViewById(R.id.tv_tab_first);
        Preconditions.checkExpressionValueIsNotNull(view2, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.tab0 = (TextView)view2;
        View view3 = view.findViewById(R.id.tv_tab_second);
        Preconditions.checkExpressionValueIsNotNull(view3, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.tab1 = (TextView)view3;
        View view4 = view.findViewById(R.id.tv_tab_third);
        Preconditions.checkExpressionValueIsNotNull(view4, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.tab2 = (TextView)view4;
        View view5 = view.findViewById(R.id.tv_tab_fourth);
        Preconditions.checkExpressionValueIsNotNull(view5, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.tab3 = (TextView)view5;
        VideoTutorialFragment videoTutorialFragment2 = this;
        View view6 = this.tab0;
        // The field was just assigned from a checked lookup, so this branch is reached only if
        // that lookup produced nothing usable.
        if (view6 == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view6 = null;
        }
        view6.setOnClickListener(clicked -> VideoTutorialFragment.onFirstTabClick(videoTutorialFragment2, clicked));
        VideoTutorialFragment videoTutorialFragment3 = this;
        View view7 = this.tab1;
        if (view7 == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view7 = null;
        }
        view7.setOnClickListener(clicked -> VideoTutorialFragment.onSecondTabClick(videoTutorialFragment3, clicked));
        VideoTutorialFragment videoTutorialFragment4 = this;
        View view8 = this.tab2;
        if (view8 == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view8 = null;
        }
        view8.setOnClickListener(clicked -> VideoTutorialFragment.onThirdTabClick(videoTutorialFragment4, clicked));
        VideoTutorialFragment videoTutorialFragment5 = this;
        View view9 = this.tab3;
        if (view9 == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view9 = null;
        }
        view9.setOnClickListener(clicked -> VideoTutorialFragment.onFourthTabClick(videoTutorialFragment5, clicked));
    }

    /**
     * Handles a tap on a grid cell by reading the DanceBean at that position from gridAdapter and
     * handing it to the transit activity's launcher.
     */
    private static final void onDanceItemClick(VideoTutorialFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Preconditions.checkParameterIsNotNull(fragment, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(adapter, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(view, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter videoGridAdapter = fragment.gridAdapter;
        if (videoGridAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            videoGridAdapter = null;
        }
        // The cast holds because gridAdapter only ever receives DanceBean lists from
        // handleLoadedList.
        DanceBean dance = (DanceBean)videoGridAdapter.getItem(position);
        JTransitActivity.Companion transitCompanion = JTransitActivity.companion;
        // requireContext throws IllegalStateException when the fragment is not attached, so a tap
        // arriving after detachment fails here instead of launching anything.
        Context context = fragment.requireContext();
        Preconditions.checkExpressionValueIsNotNull(context, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        transitCompanion.launch(context, dance);
    }

    /**
     * Builds a new callback for each request and captures selectedTab at the moment the request is
     * made.
     */
    private final Repository.Callback2<List<DanceBean>> createLoadCallback() {
        // Example: the user opens tab 1, then taps tab 2 before tab 1's reply arrives. That older
        // callback holds requestedTab 1 while selectedTab is now 2, so its result is ignored.
        final int requestedTab = this.selectedTab;
        return new Repository.Callback2<List<DanceBean>>(){

            @Override
            public void onSuccess(@NonNull List<DanceBean> data, int totalCount) {
                Preconditions.checkParameterIsNotNull(data, decodeText(new byte[]{}, new byte[]{}));
                Handler handler = VideoTutorialFragment.access$getMainHandler$p(VideoTutorialFragment.this);
                VideoTutorialFragment fragment = VideoTutorialFragment.this;
                handler.post(() -> {
                    // The stale check runs when the posted task executes on the main thread, not
                    // when the reply arrives, so a tab switch made in between is still caught.
                    if (fragment.selectedTab == requestedTab) {
                        handleLoadedList(data, fragment);
                    }
                });
            }

            @Override
            public void onError(@NonNull Exception error) {
                Preconditions.checkParameterIsNotNull(error, decodeText(new byte[]{}, new byte[]{}));
                Handler handler = VideoTutorialFragment.access$getMainHandler$p(VideoTutorialFragment.this);
                VideoTutorialFragment fragment = VideoTutorialFragment.this;
                handler.post(() -> {
                    if (fragment.selectedTab == requestedTab) {
                        handleLoadFailed(fragment);
                    }
                });
            }

            @Override
            public void onFinish() {
            }

            // A non-empty list replaces the grid contents and shows the grid. An empty list shows
            // the hint panel and leaves the adapter's previous items in place, hidden.
            private static final void handleLoadedList(List data, VideoTutorialFragment fragment) {
                Preconditions.checkParameterIsNotNull(data, decodeText(new byte[]{}, new byte[]{}));
                Preconditions.checkParameterIsNotNull(fragment, decodeText(new byte[]{}, new byte[]{}));
                Collection collection = (Collection)data;
                if (!collection.isEmpty()) {
                    BaseQuickAdapter baseQuickAdapter = VideoTutorialFragment.access$getGridAdapter$p(fragment);
                    if (baseQuickAdapter == null) {
                        Preconditions.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
                        baseQuickAdapter = null;
                    }
                    // setList replaces the items rather than appending them, so the previous tab's
                    // videos never mix with the new tab's. The data is first copied into a new
                    // list.
                    baseQuickAdapter.setList((Collection)CollectionUtils.toList(collection));
                    VideoTutorialFragment.access$showListFor(fragment);
                } else {
                    VideoTutorialFragment.access$showEmptyFor(fragment);
                }
            }

            // Needs no error details: it only switches to the hint panel for whichever tab is
            // selected.
            private static final void handleLoadFailed(VideoTutorialFragment fragment) {
                Preconditions.checkParameterIsNotNull(fragment, decodeText(new byte[]{}, new byte[]{}));
                VideoTutorialFragment.access$showEmptyFor(fragment);
            }

            // Same steps as the outer decodeString, kept inside the callback for its own strings;
            // the UTF-8 conversion reads the array that xorWithKey has just changed.
            public static String decodeText(byte[] data, byte[] key) {
                byte[] decoded = xorWithKey(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            // XORs the data in place with the repeating key
            private static byte[] xorWithKey(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                // the class-name lengths cancel out, so the whole data array is processed
                while (i < VideoTutorialFragment.class.getName().length() + dataLength
                        - VideoTutorialFragment.class.getName().length()) {
                    // The key index wraps back to 0 past the end. For example, 5 data bytes with a
                    // 2-byte key use key positions 0, 1, 0, 1, 0. The key must have at least one
                    // byte whenever the data does, because key[0] is read.
                    if (k >= keyLength) {
                        k = 0;
                    }
                    // The argument array itself is overwritten, and the same array object is
                    // returned.
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                return data;
            }
        };
    }

    /**
     * Sets up the grid and its adapter. It has to run before any load result is handled, since
     * handleLoadedList reads gridAdapter without creating it.
     */
    private final void initRecyclerView(View view) {
        View view2 = view.findViewById(R.id.rv_videos);
        Preconditions.checkExpressionValueIsNotNull(view2, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView)view2;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // A span count of 2 lays the items out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.gridAdapter = new VideoGridAdapter();
        // The field is read again after the adapter is created; it still holds the view assigned
        // above.
        recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        VideoGridAdapter videoGridAdapter = this.gridAdapter;
        if (videoGridAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            videoGridAdapter = null;
        }
        recyclerView.setAdapter(videoGridAdapter);
        BaseQuickAdapter videoGridAdapter2 = this.gridAdapter;
        if (videoGridAdapter2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            videoGridAdapter2 = null;
        }
        VideoTutorialFragment fragment = this;
        // The listener forwards the tapped position to onDanceItemClick together with the adapter.
        videoGridAdapter2.setOnItemClickListener((itemAdapter, itemView, position) -> VideoTutorialFragment.onDanceItemClick(fragment, itemAdapter, itemView, position));
    }

    /**
     * Chooses the request for the current tab. Tabs 0 to 2 and any other index pick a per-tab name
     * and go through openVideo, while tab 3 goes through loadDanceCount instead.
     */
    private final void loadSelectedTab() {
        String name;
        switch (this.selectedTab) {
            case 0: {
                name = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 1: {
                name = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 2: {
                name = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 3: {
                // Returning here skips openVideo, so tab 3 starts exactly one request.
                this.loadDanceCount();
                return;
            }
            default: {
                name = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
            }
        }
        this.openVideo(name);
    }

    /**
     * Switches tabs and reloads. Tapping the already active tab returns at once, so it neither
     * restyles nor issues a new request.
     */
    private final void selectTab(int position, TextView selectedTab) {
        if (this.selectedTab == position) {
            return;
        }
        TextView[] textViewArray = new TextView[4];
        TextView firstTab = this.tab0;
        if (firstTab == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            firstTab = null;
        }
        textViewArray[0] = firstTab;
        TextView secondTab = this.tab1;
        if (secondTab == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            secondTab = null;
        }
        textViewArray[1] = secondTab;
        TextView thirdTab = this.tab2;
        if (thirdTab == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            thirdTab = null;
        }
        textViewArray[2] = thirdTab;
        TextView fourthTab = this.tab3;
        if (fourthTab == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            fourthTab = null;
        }
        textViewArray[3] = fourthTab;
        // All four tabs are reset, including the one just clicked; its selected style is applied
        // after the loop.
        for (TextView textView : ArrayUtils.listOf(textViewArray)) {
            textView.setBackgroundResource(R.drawable.bg_tab_normal);
            // Passing a null theme to getColor resolves the color without theme attributes.
            textView.setTextColor(this.getResources().getColor(R.color.tab_text_normal, null));
        }
        selectedTab.setBackgroundResource(R.drawable.bg_tab_selected);
        selectedTab.setTextColor(this.getResources().getColor(R.color.tab_text_selected, null));
        // selectedTab has to be updated before loadSelectedTab, because createLoadCallback
        // captures it. If the order were swapped, the new tab's own result would be discarded as
        // stale.
        this.selectedTab = position;
        this.loadSelectedTab();
    }

    /**
     * Calls getContext and discards the result; the path argument is not read.
     */
    private final void checkContext(String path) {
        this.getContext();
    }

    /**
     * Requests the tab 3 data, passing the literal 1 along with a fresh callback.
     */
    private final void loadDanceCount() {
        this.repository.fetchDanceCount(this.getContext(), 1, this.createLoadCallback());
    }

    /**
     * Issues a fetchDances request with a fixed name, the literal 1 and a fresh callback;
     * reloadDances below makes the identical call.
     */
    private final void loadDances() {
        this.repository.fetchDances(this.getContext(), VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}), 1, this.createLoadCallback());
    }

    /**
     * Forwards the per-tab name chosen by loadSelectedTab to the repository, together with the
     * fixed values 1 and 200 and a fresh callback.
     */
    private final void openVideo(String path) {
        this.repository.fetchVideo(this.getContext(), 1, 200, path, this.createLoadCallback());
    }

    private final void reloadDances() {
        this.repository.fetchDances(this.getContext(), VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}), 1, this.createLoadCallback());
    }

    /**
     * The clicked view is tab0 itself, so the cast to TextView holds and that view receives the
     * selected style.
     */
    private static final void onFirstTabClick(VideoTutorialFragment fragment, View it) {
        Preconditions.checkParameterIsNotNull(fragment, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(it, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        fragment.selectTab(0, (TextView)it);
    }

    private static final void onSecondTabClick(VideoTutorialFragment fragment, View it) {
        Preconditions.checkParameterIsNotNull(fragment, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(it, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        fragment.selectTab(1, (TextView)it);
    }

    private static final void onThirdTabClick(VideoTutorialFragment fragment, View it) {
        Preconditions.checkParameterIsNotNull(fragment, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(it, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        fragment.selectTab(2, (TextView)it);
    }

    private static final void onFourthTabClick(VideoTutorialFragment fragment, View it) {
        Preconditions.checkParameterIsNotNull(fragment, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(it, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        fragment.selectTab(3, (TextView)it);
    }

    /**
     * Maps a tab index to its label for the hint text, and uses a default label for any index
     * outside 0 to 3.
     */
    private final String getTabTitle(int position) {
        String string;
        switch (position) {
            case 0: {
                string = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 1: {
                string = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 2: {
                string = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            case 3: {
                string = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
                break;
            }
            default: {
                string = VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{});
            }
        }
        return string;
    }

    /**
     * Shows the grid and hides the empty panel; it is the counterpart of showEmptyState.
     */
    private final void showRecyclerList() {
        View recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setVisibility(View.VISIBLE);
        View view = this.emptyLayout;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view = null;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Builds the hint from a prefix, the current tab's label and a suffix, then hides the grid and
     * shows the panel. It uses selectedTab at call time, which the stale check has already matched
     * to the request.
     */
    private final void showEmptyState() {
        String tabName = this.getTabTitle(this.selectedTab);
        TextView textView = this.titleView;
        if (textView == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        // If the label lookup changes, this text changes for every tab that has no items or fails
        // to load.
        textView.setText(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}) + tabName + VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        View view = this.recyclerView;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view = null;
        }
        view.setVisibility(View.GONE);
        view = this.emptyLayout;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException(VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
            view = null;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(@NonNull View view) {
        // The binding order matters. Tabs come first, then the grid and its adapter, then the
        // empty views, and only then the first load, because the load's callback reads
        // gridAdapter, recyclerView, emptyLayout and titleView.
        Preconditions.checkParameterIsNotNull(view, VideoTutorialFragment.decodeString(new byte[]{}, new byte[]{}));
        this.bindTabViews(view);
        this.initRecyclerView(view);
        this.bindEmptyViews(view);
        this.loadSelectedTab();
    }

    /**
     * Gives the anonymous callback class access to the private handler so it can post view
     * updates.
     */
    public static final Handler access$getMainHandler$p(VideoTutorialFragment fragment) {
        return fragment.mainHandler;
    }

    /**
     * Lets the callback reach the private adapter when it replaces the list contents.
     */
    public static final VideoGridAdapter access$getGridAdapter$p(VideoTutorialFragment fragment) {
        return fragment.gridAdapter;
    }

    /**
     * Entry point the callback uses to show the grid, which is otherwise private.
     */
    public static final void access$showListFor(VideoTutorialFragment fragment) {
        fragment.showRecyclerList();
    }

    /**
     * Entry point the callback uses to show the hint panel, which is otherwise private.
     */
    public static final void access$showEmptyFor(VideoTutorialFragment fragment) {
        fragment.showEmptyState();
    }

    // Decodes an XOR-obfuscated UTF-8 string
    public static String decodeString(byte[] data, byte[] key) {
        // The UTF-8 conversion reads the same array object that xorWithKey has just changed in
        // place.
        byte[] decoded = VideoTutorialFragment.xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // the class-name lengths cancel out, so the whole data array is processed
        while (i < VideoTutorialFragment.class.getName().length() + dataLen
                - VideoTutorialFragment.class.getName().length()) {
            // The key index wraps back to 0 past the end, so the key repeats across longer data. A
            // non-empty key is needed whenever the data is non-empty.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    /**
     * Static factory holder exposed as the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final VideoTutorialFragment create() {
            return new VideoTutorialFragment();
        }
    }
}
