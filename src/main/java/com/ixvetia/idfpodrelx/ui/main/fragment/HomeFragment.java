/*
 * Shows a home screen that fetches dance videos for several keywords, merges them and lists them
 * in a RecyclerView. initViews first sets up the list and its adapter, then binds click handlers
 * to four entry layouts and four text links, then starts one repository request per keyword. Every
 * request gets its own LoadCallback, but all of them share one result list and one counter. When
 * the last request answers, the merged list is posted to the main thread, where duplicate URLs are
 * dropped and the rest is shuffled and cut to 15 before going to the adapter. Tapping a video
 * passes its DanceBean to JTransitActivity, while the entries and links start
 * UmengSplashMessageActivity with decoded strings.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.ui.main.adapter.HomeVideoAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.Counters;
import unnamed.ListUtils;
import unnamed.Repository;

public final class HomeFragment extends BaseFragment {
    @NonNull
    public static final Companion companion = new Companion();
    
    /**
     * Created in initRecyclerView, and every path that fills or resets the list writes through it,
     * so it must exist before any load result arrives.
     */
    private HomeVideoAdapter videoAdapter;
    
    /**
     * Taken once from Repository.companion at construction and used for every keyword request.
     */
    @NonNull
    private final Repository danceApi;
    
    private RecyclerView recyclerView;
    
    /**
     * Bound to the main looper, so posted results and resets run on the UI thread even when
     * callbacks arrive on another thread.
     */
    @NonNull
    private final Handler mainHandler;
    
    /**
     * Holds the number of videos last handed to the adapter: up to 15 after a load, 0 after a
     * reset.
     */
    private int itemCount;
    
    public HomeFragment() {
        super(R.layout.llLlllL11111llL);
        this.danceApi = Repository.companion.getDanceApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.itemCount = 0;
    }
    
    @Override
    public void initViews(@NonNull View view) {
        // Order matters here: load results are written into the adapter made in initRecyclerView,
        // so it is created before loadDanceVideos starts any request.
        initRecyclerView(view);
        bindClickListeners(view);
        loadDanceVideos();
    }
    
    private final void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.l1l1lL1l1lL1llL);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new HomeVideoAdapter();
        recyclerView.setAdapter(videoAdapter);
        // The lambda hands this fragment to the static handler explicitly, along with the clicked
        // position.
        videoAdapter.setOnItemClickListener((adapter, itemView, position) -> onVideoItemClick(this, adapter, itemView, position));
    }
    
    private final void bindClickListeners(View view) {
        LinearLayout firstEntry = view.findViewById(R.id.oOoOOoOOooOoOooOoO);
        // Each lookup is null-checked, so a layout without one of these ids leaves that control
        // without a listener instead of failing.
        if (firstEntry != null) {
            firstEntry.setOnClickListener(v -> onFirstEntryClick(this, v));
        }
        LinearLayout secondEntry = view.findViewById(R.id.nmmnnNmnNnnnNm);
        if (secondEntry != null) {
            secondEntry.setOnClickListener(v -> onSecondEntryClick(this, v));
        }
        LinearLayout thirdEntry = view.findViewById(R.id.iiI1iIiI1i1ii);
        if (thirdEntry != null) {
            thirdEntry.setOnClickListener(v -> onThirdEntryClick(this, v));
        }
        LinearLayout fourthEntry = view.findViewById(R.id.oOOOoooOOooOooooo);
        if (fourthEntry != null) {
            fourthEntry.setOnClickListener(v -> onFourthEntryClick(this, v));
        }
        TextView firstLink = view.findViewById(R.id.iiIi1iIiiiiii);
        if (firstLink != null) {
            firstLink.setOnClickListener(v -> onFirstLinkClick(this, v));
        }
        TextView secondLink = view.findViewById(R.id.mmMmMnmmmmmnn);
        if (secondLink != null) {
            secondLink.setOnClickListener(v -> onSecondLinkClick(this, v));
        }
        TextView thirdLink = view.findViewById(R.id.llLl1llL1lLl11);
        if (thirdLink != null) {
            thirdLink.setOnClickListener(v -> onThirdLinkClick(this, v));
        }
        TextView fourthLink = view.findViewById(R.id.nmnnNnnn);
        if (fourthLink != null) {
            fourthLink.setOnClickListener(v -> onFourthLinkClick(this, v));
        }
    }
    
    private final void loadDanceVideos() {
        showMessage(decode(new byte[]{}, new byte[]{}));
        final ArrayList<DanceBean> danceList = new ArrayList<DanceBean>();
        final Counters.Counter counter = new Counters.Counter();
        // Each keyword in this list triggers one request, and the list's size is the number of
        // answers the callbacks wait for.
        final List<String> keywords = ArrayUtils.listOf(new String[]{});
        
        // One page request per keyword; the callback collects results until all have answered
        for (final String keyword : keywords) {
            // Every callback of this load shares danceList and counter, so all keywords' results
            // land in one list; the arguments 1 and 20 are the same for every request.
            this.danceApi.loadPage(this.getContext(), 1, 20, keyword, new LoadCallback(danceList, counter, keywords, this));
        }
    }
    
    private final void resetList() {
        // Replaces the adapter contents with a fresh mutable copy and sets itemCount to its size.
        List<DanceBean> list = ArrayUtils.listOf(new DanceBean[]{});
        videoAdapter.setList(CollectionUtils.toMutableList(list));
        itemCount = list.size();
        refreshView();
    }
    
    private final void refreshView() {
        getView();
    }
    
    private final void onDataLoaded(List<DanceBean> list) {
        // Data comes from a callback that may run off the UI thread, so the adapter update is
        // posted to the main handler.
        mainHandler.post(() -> showLoadedVideos(list, this));
    }
    
    private final void showMessage(String message) {
        getContext();
    }
    
    private static final void onFirstEntryClick(HomeFragment fragment, View view) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onSecondEntryClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onThirdEntryClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onFourthEntryClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onFirstLinkClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onSecondLinkClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onThirdLinkClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onFourthLinkClick(HomeFragment fragment, View view) {
        UmengSplashMessageActivity.Companion.start(fragment.requireContext(),
                decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
    }
    
    private static final void onVideoItemClick(HomeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter rather than the adapter argument, and casts the
        // item to DanceBean before passing it on.
        DanceBean item = (DanceBean) fragment.videoAdapter.getItem(position);
        JTransitActivity.companion.launch(fragment.requireContext(), item);
    }
    
    private static final void showLoadedVideos(List<DanceBean> list, HomeFragment fragment) {
        // Drop duplicate urls, shuffle and keep at most 15 videos
        HashSet<Object> seenUrls = new HashSet<>();
        ArrayList<DanceBean> uniqueList = new ArrayList<>();
        for (DanceBean bean : list) {
            // HashSet.add returns false for a URL already seen, so only the first bean for each
            // URL is kept, in list order; beans with a null URL also collapse to one.
            if (seenUrls.add(bean.getUrl())) {
                uniqueList.add(bean);
            }
        }
        // Shuffling after deduplication makes the 15 kept a random subset. For example, 40 beans
        // with 30 distinct URLs give 30 unique beans, shuffled, of which the first 15 are shown
        // and itemCount becomes 15; with 8 unique beans all 8 are shown.
        List<DanceBean> videos = CollectionUtils.take(ListUtils.shuffled(uniqueList), 15);
        fragment.itemCount = videos.size();
        fragment.videoAdapter.setList(CollectionUtils.toMutableList(videos));
        fragment.refreshView();
        // An empty result goes through resetList, so itemCount and the adapter both end at zero
        // items.
        if (videos.isEmpty()) {
            fragment.showMessage(decode(new byte[]{}, new byte[]{}));
            fragment.resetList();
        } else {
            // The message joins a decoded prefix, the number of videos shown and a decoded suffix.
            fragment.showMessage(decode(new byte[]{}, new byte[]{}) + videos.size()
                    + decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * These static accessors let LoadCallback reach the fragment's private handler, onDataLoaded
     * and resetList.
     */
    public static final Handler getMainHandler(HomeFragment fragment) {
        return fragment.mainHandler;
    }
    
    public static final void callOnDataLoaded(HomeFragment fragment, List list) {
        fragment.onDataLoaded(list);
    }
    
    public static final void callResetList(HomeFragment fragment) {
        fragment.resetList();
    }
    
    /**
     * Runs xor over data, which changes the passed array in place, then reads the result as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel out, so the loop runs data.length times, and keyIndex
        // wraps to 0 at the key's end; for example, data of length 5 with a key of length 2 uses
        // key bytes 0, 1, 0, 1, 0.
        while (i < HomeFragment.class.getName().length() + length - HomeFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }
    
    /**
     * Its private constructor leaves the static companion field as the only instance, and
     * newInstance returns a new fragment on every call.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @NonNull
        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }

    /**
     * One instance is made per keyword, all sharing the same list and counter; keywords is used
     * only for its size, to tell when the last answer has arrived.
     */
    public static final class LoadCallback implements Repository.Callback2<List<DanceBean>> {
        final List<DanceBean> danceList;
        final Counters.Counter counter;
        final List<String> keywords;
        final HomeFragment fragment;
    
        public LoadCallback(List<DanceBean> danceList, Counters.Counter counter, List<String> keywords, HomeFragment fragment) {
            super();
            this.danceList = danceList;
            this.counter = counter;
            this.keywords = keywords;
            this.fragment = fragment;
        }
    
        @Override
        public void onSuccess(@NonNull
        List<DanceBean> currentList, int currentPage) {
            // Locking on the shared list makes the add and the counter increment one step across
            // callbacks on different threads, so, provided each request answers once, exactly one
            // callback sees the count reach the total.
            synchronized (danceList) {
                danceList.addAll(currentList);
                // The last keyword to answer hands the collected list to the fragment
                if (++counter.count == keywords.size()) {
                    // The shared list itself is passed on, then posted to the main thread and read
                    // there.
                    HomeFragment.callOnDataLoaded(fragment, danceList);
                }
            }
        }
    
        @Override
        public void onError(@NonNull
        Exception e) {
            synchronized (danceList) {
                // A failure still counts as an answer, so one failed keyword cannot stall the
                // load. For example, with 3 keywords, two successes and then an error reach 3 and
                // deliver what the two collected, while three errors reach 3 with an empty list
                // and post a reset.
                if (++counter.count == keywords.size()) {
                    if (danceList.isEmpty()) {
                        HomeFragment.getMainHandler(fragment).post(() -> resetFragment(fragment));
                    } else {
                        HomeFragment.callOnDataLoaded(fragment, danceList);
                    }
                }
            }
        }
    
        @Override
        public void onFinish() {
        }
    
        /**
         * Reached through the handler posted in onError, so resetList touches the adapter on the
         * main thread.
         */
        private static final void resetFragment(HomeFragment fragment) {
            HomeFragment.callResetList(fragment);
        }
    
        /**
         * Uses the same XOR-then-UTF-8 decoding as HomeFragment.decode, with its own copy of the
         * loop.
         */
        public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }
    
        // XORs the data in place with the repeating key
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // As in HomeFragment.xor, the class-name lengths cancel, so the loop covers exactly
            // data.length bytes.
            while (i < LoadCallback.class.getName().length() + length
                    - LoadCallback.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }
    }
}
