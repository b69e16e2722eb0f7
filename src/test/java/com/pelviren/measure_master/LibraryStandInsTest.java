/*
 * Robolectric tests that pin the behavior the app's screens expect from four libraries. They cover
 * BaseQuickAdapter binding, clicks and load-more; the Fragmentation stack with results and back
 * presses; Luban compressing into a target directory; and a hand-written ViewDataBinding that
 * follows a LiveData. Each test drains the main looper through idle() before asserting, so posted
 * layout, transactions and rebinds have run. The Luban test also waits in real time, because
 * compression finishes off the main thread.
 */
package com.pelviren.measure_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/** The stand-ins the screens rest on: the adapter, the fragment stack, Luban and the data binding runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryStandInsTest {

    /**
     * Runs every task queued on the paused main looper; layout, fragment commits and posted
     * callbacks happen only when this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adapterBindsItemsReportsClicksAndAsksForMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, added and removed rows appear at once, so child counts are exact
        // after idle.
        rv.setItemAnimator(null);
        activity.setContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("a", "bb"))) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // text1 shows the item and text2 its length, so "bb" shows "2".
                        helper.setText(android.R.id.text1, item).setText(android.R.id.text2, String.valueOf(item.length()));
                        // Registers text2 as a child view, so its clicks go to the child listener
                        // rather than the item listener.
                        helper.addOnClickListener(android.R.id.text2);
                    }
                };
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, p) -> clicks.add("item " + a.getItem(p)));
        adapter.setOnItemChildClickListener((a, v, p) -> clicks.add("child " + a.getItem(p)));
        // A one-element array lets the lambda count load-more requests.
        int[] asked = {0};
        adapter.bindToRecyclerView(rv);
        // Set after binding, with the RecyclerView passed in so the adapter can attach its
        // load-more handling to that list.
        adapter.setOnLoadMoreListener(() -> asked[0]++, rv);
        idle();

        // two rows and the load-more row
        assertEquals(3, rv.getChildCount());
        // Index 1 is "bb"; index 0 holds "a", and the load-more row comes last.
        View second = rv.getChildAt(1);
        assertEquals("bb", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(android.R.id.text2)).getText().toString());
        // An item click, then a child click, so the ordered list shows that each listener got
        // exactly its own click.
        second.performClick();
        second.findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("item bb", "child bb"), clicks);
        // Binding the load-more row asked for more exactly once.
        assertEquals(1, asked[0]);

        // Adding "ccc" and ending load-more with true hides the load-more row, so the count stays
        // 3 while the last child now shows "ccc".
        adapter.addData(Arrays.asList("ccc"));
        adapter.loadMoreEnd(true);
        idle();
        assertEquals(3, rv.getChildCount());
        assertEquals("ccc", ((TextView) rv.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());

        // With an empty view set and the data replaced by null, the adapter reports a single item
        // of type EMPTY_VIEW.
        adapter.setEmptyView(new TextView(activity));
        adapter.setNewData(null);
        idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    /**
     * Activity that loads a Page as the root fragment into a FrameLayout with a generated id.
     */
    public static class Host extends SupportActivity {
        static final int CONTAINER = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is applied before super.onCreate, because the AppCompat-based
            // activity needs one while it is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            loadRootFragment(CONTAINER, new Page());
        }
    }

    /**
     * Counts lazy inits and visible callbacks, and records a result as
     * requestCode/resultCode/value of "k".
     */
    public static class Page extends SupportFragment {
        int lazyInits;
        int visibleCalls;
        String result;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }

        @Override
        public void onLazyInitView(Bundle savedInstanceState) {
            lazyInits++;
        }

        @Override
        public void onSupportVisible() {
            visibleCalls++;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            result = requestCode + "/" + resultCode + "/" + data.getString("k");
        }
    }

    @Test
    public void fragmentStackStartsPopsAndHandsBackAResult() {
        // setup() takes the activity through create, start and resume; idle() then commits the
        // root fragment.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        idle();
        Host host = controller.get();
        Page root = (Page) host.getTopFragment();
        assertTrue(root.isSupportVisible());
        // Lazy init runs once, the first time the root becomes visible.
        assertEquals(1, root.lazyInits);

        Page second = new Page();
        // Starts second above root with request code 7, which root gets back when second pops.
        root.getSupportDelegate().startForResult(second, 7);
        idle();
        assertSame(second, host.getTopFragment());
        assertTrue(second.isSupportVisible());
        // Only the top fragment counts as visible; root is hidden under second.
        assertFalse(root.isSupportVisible());

        Bundle data = new Bundle();
        data.putString("k", "v");
        // RESULT_OK is -1, so after the pop root records "7/-1/v".
        second.setFragmentResult(ISupportFragment.RESULT_OK, data);
        second.getSupportDelegate().pop();
        idle();
        assertSame(root, host.getTopFragment());
        assertEquals("7/-1/v", root.result);
        assertTrue(root.isSupportVisible());
        // Returning to the top makes root visible again without a second lazy init.
        assertEquals(1, root.lazyInits);

        Page third = new Page();
        Page fourth = new Page();
        root.getSupportDelegate().start(third);
        idle();
        // startWithPop removes third as fourth starts, so going back from fourth lands straight on
        // root.
        third.getSupportDelegate().startWithPop(fourth);
        idle();
        assertSame(fourth, host.getTopFragment());
        assertFalse(third.isAdded());
        assertEquals(2, host.getSupportFragmentManager().getBackStackEntryCount());

        // The first back press pops fourth and shows root, and the activity stays open.
        host.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertSame(root, host.getTopFragment());
        assertFalse(host.isFinishing());
        // With only root left, the next back press finishes the activity instead of popping.
        host.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void lubanWritesASmallerFileAndPassesFilteredOnesThrough() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File big = new File(dir, "big.png");
        // 2000×1500 pixels of random colors compress poorly as PNG, giving a large input that the
        // compressed output must undercut.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        int[] row = new int[2000];
        for (int y = 0; y < 1500; y++) {
            // Alpha is forced opaque, and seed 1 makes the file identical on every run.
            for (int x = 0; x < 2000; x++) row[x] = 0xFF000000 | random.nextInt(0xFFFFFF);
            bitmap.setPixels(row, 0, 2000, 0, y, 2000, 1);
        }
        try (OutputStream out = new FileOutputStream(big)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File gif = new File(dir, "kept.gif");
        try (OutputStream out = new FileOutputStream(gif)) {
            // 300 KB is above the 100 KB ignore threshold, so only the filter keeps this file from
            // being compressed.
            out.write(new byte[300 * 1024]);
        }
        File target = new File(dir, "luban-out");
        List<File> results = new ArrayList<>();
        // ignoreBy(100) leaves files under 100 KB untouched, and the filter returns false for .gif
        // paths, so that file is handed back as it is.
        Luban.with(RuntimeEnvironment.getApplication())
                .load(big)
                .load(gif.getPath())
                .ignoreBy(100)
                .setTargetDir(target.getPath())
                .filter(path -> !path.endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        results.add(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression error fails the test from inside the listener.
                        throw new AssertionError(e);
                    }
                })
                .launch();
        // Polls up to 600 times at 50 ms, about 30 seconds, draining the main looper each pass
        // until both results arrive.
        for (int i = 0; i < 600 && results.size() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, results.size());
        // The asserts expect input order: the compressed png first, then the gif.
        File small = results.get(0);
        assertEquals(target, small.getParentFile());
        assertTrue(small.length() > 0 && small.length() < big.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), bounds);
        // Decoding only the bounds, the output's longer side is expected to be 1280, down from
        // 2000.
        assertEquals(1280, Math.max(bounds.outWidth, bounds.outHeight));
        // The filtered gif comes back as the same File, not as a copy in the target directory.
        assertEquals(gif, results.get(1));
    }

    /** Written the way the data binding build writes a binding: one LiveData field shown in one TextView. */
    static class NameBinding extends ViewDataBinding {
        final TextView name;
        MutableLiveData<String> mName;
        /**
         * Bit 0x1 marks a change in the LiveData's value, and bit 0x2 marks a new LiveData being
         * set; executeBindings clears both.
         */
        long dirty;
        /**
         * Counts executeBindings passes.
         */
        int runs;

        NameBinding(View root) {
            // mapBindings collects views by tag into an array of 2: index 0 is the root tagged
            // layout/name_0, and index 1 the view tagged binding_1.
            this(root, mapBindings(null, root, 2, null, null));
        }

        private NameBinding(View root, Object[] bindings) {
            // The last argument reserves one observed-field slot, used below as local field id 0
            // for the LiveData.
            super(null, root, 1);
            assertSame(root, bindings[0]);
            name = (TextView) bindings[1];
            // Marks both bits dirty and requests a rebind, so the first pass shows the current
            // value.
            invalidateAll();
        }

        void setName(MutableLiveData<String> name) {
            mName = name;
            dirty |= 0x2;
            // requestRebind only schedules the pass; nothing reaches the view until the main
            // looper runs it.
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            dirty = 0x3;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty != 0;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            // No variable ids are defined, so every generic set is refused.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Called when the observed LiveData changes; returning true asks the runtime for a
            // rebind.
            dirty |= 0x1;
            return true;
        }

        @Override
        protected void executeBindings() {
            // Flags are copied and cleared first, so a change arriving during the pass marks the
            // binding dirty again.
            long flags = dirty;
            dirty = 0;
            runs++;
            if ((flags & 0x3) != 0) {
                // Re-registers slot 0 on the current LiveData and drops any earlier one, so only
                // mName's changes reach onFieldChange.
                updateLiveDataRegistration(0, mName);
                // A null LiveData leaves the text null.
                name.setText(mName == null ? null : mName.getValue());
            }
        }
    }

    @Test
    public void dataBindingRunsItsBindingsWhenTheLiveDataChanges() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        // These are the tag names mapBindings looks for: layout/… on the root, and binding_1 for
        // index 1.
        root.setTag("layout/name_0");
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setTag("binding_1");
        root.addView(text);
        NameBinding binding = new NameBinding(root);
        assertSame(text, binding.name);

        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                // LiveData delivers to observers only from STARTED on, so RESUMED lets the
                // binding's observer receive values.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        binding.setLifecycleOwner(owner);
        MutableLiveData<String> live = new MutableLiveData<>("first");
        // The rebind scheduled here runs during idle and shows "first".
        binding.setName(live);
        idle();
        assertEquals("first", text.getText().toString());

        // The change goes through onFieldChange, which schedules a rebind; after idle the text
        // reads "second" and nothing is pending.
        live.setValue("second");
        idle();
        assertEquals("second", text.getText().toString());
        assertFalse(binding.hasPendingBindings());

        // unbind drops the LiveData observation, so "third" never reaches the view, while the root
        // view stays available.
        binding.unbind();
        live.setValue("third");
        idle();
        assertEquals("second", text.getText().toString());
        assertNotNull(binding.getRoot());
    }
}
