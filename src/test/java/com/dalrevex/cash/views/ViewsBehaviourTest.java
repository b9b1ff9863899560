package com.dalrevex.cash.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.adapters.LoopVPAdapter;
import com.dalrevex.cash.ui.dialogs.ScopeDialog;
import com.dalrevex.cash.views.pickerview.adapter.NumericWheelAdapter;
import com.dalrevex.cash.views.pickerview.lib.WheelView;
import com.dalrevex.cash.zxing.decoding.QRCodeDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The custom views and helpers the list, date, banner and scan jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsBehaviourTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private XListView shownList(int rows) {
        XListView list = new XListView(activity, null);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("loadMore");
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void xListViewPullDownRefreshesOnceUntilStopped() {
        XListView list = shownList(3);
        drag(list, 100, 900);
        assertEquals(Arrays.asList("refresh"), calls);
        // A second pull while refreshing starts nothing; after stopRefresh it does.
        drag(list, 100, 900);
        assertEquals(1, calls.size());
        list.stopRefresh();
        drag(list, 100, 900);
        assertEquals(Arrays.asList("refresh", "refresh"), calls);
        // A short pull only shows part of the header.
        list.stopRefresh();
        drag(list, 100, 110);
        assertEquals(2, calls.size());

        list.setPullRefreshEnable(false);
        drag(list, 100, 900);
        assertEquals(2, calls.size());
    }

    @Test
    public void xListViewPullUpLoadsMoreOnlyWhenEnabled() {
        XListView list = shownList(3);
        drag(list, 900, 100);
        assertTrue(calls.isEmpty());

        list.setPullLoadEnable(true);
        drag(list, 900, 100);
        assertEquals(Arrays.asList("loadMore"), calls);
        drag(list, 900, 100);
        assertEquals(1, calls.size());
        list.stopLoadMore();
        drag(list, 900, 100);
        assertEquals(Arrays.asList("loadMore", "loadMore"), calls);
    }

    @Test
    public void scopeDialogListsTheRowsItIsGiven() {
        List<Map> rows = new ArrayList<>();
        rows.add(Collections.singletonMap("name", "Retail"));
        rows.add(Collections.singletonMap("name", "Travel"));
        new ScopeDialog(activity, 3, rows, null).showDialog();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_layout_simple_list);
        assertEquals(2, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_simple_context);
        assertEquals("Travel", row.getText().toString());
    }

    @Test
    public void qrCodeDecoderReadsQrPictureFile() throws Exception {
        String text = "0x52908400098527886E0F7030069857D2E4169EE7";
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File qr = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", qr);
        assertEquals(text, QRCodeDecoder.syncDecodeQRCode(qr.getPath()));

        File blank = File.createTempFile("blank", ".png");
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", blank);
        assertNull(QRCodeDecoder.syncDecodeQRCode(blank.getPath()));
        assertNull(QRCodeDecoder.syncDecodeQRCode(new File(blank.getParent(), "missing.png").getPath()));
    }

    @Test
    public void wheelViewKeepsAndMovesCurrentItem() {
        WheelView wheel = new WheelView(activity, null);
        wheel.setAdapter(new NumericWheelAdapter(1, 12));
        wheel.setTextSize(20);
        wheel.setOnItemSelectedListener(index -> calls.add("selected " + index));
        wheel.setCyclic(true);
        wheel.setCurrentItem(3);
        assertEquals(3, wheel.getCurrentItem());
        // setCurrentItem reports nothing; only the user's turn does.
        assertTrue(calls.isEmpty());
        // A new adapter keeps the index, even past its end, for the caller to correct.
        wheel.setAdapter(new NumericWheelAdapter(1, 3));
        assertEquals(3, wheel.getCurrentItem());
        wheel.setAdapter(new NumericWheelAdapter(1, 12));

        activity.setContentView(wheel);
        shadowOf(Looper.getMainLooper()).idle();
        float itemHeight = 20 * activity.getResources().getDisplayMetrics().scaledDensity * 2;
        // Dragging up by two rows selects two items further on.
        drag(wheel, 500, 500 - 2 * itemHeight);
        assertEquals(5, wheel.getCurrentItem());
        assertEquals(Arrays.asList("selected 5"), calls);
        // Cyclic: seven rows on from 5 wraps round to 0.
        drag(wheel, 600, 600 - 7 * itemHeight);
        assertEquals(0, wheel.getCurrentItem());
        // Not cyclic: it stops at the first item.
        wheel.setCyclic(false);
        drag(wheel, 100, 100 + 3 * itemHeight);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(Arrays.asList("selected 5", "selected 0", "selected 0"), calls);
    }

    @Test
    public void loopVPAdapterAttachesItselfAndLoops() {
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        LoopVPAdapter<String> adapter = new LoopVPAdapter<String>(activity, new ArrayList<>(Arrays.asList("a", "b", "c")), pager) {
            @Override
            protected View getItemView(String data) {
                TextView view = new TextView(mContext);
                view.setText(data);
                return view;
            }
        };
        assertSame(adapter, pager.getAdapter());
        int start = pager.getCurrentItem();
        // Starts on item "a" with pages left of it, and pages go on past the three items.
        assertTrue(start > 3);
        assertEquals(0, start % 3);
        assertTrue(adapter.getCount() > start + 3);
        FrameLayout container = new FrameLayout(activity);
        assertEquals("b", ((TextView) adapter.instantiateItem(container, start + 4)).getText().toString());
        assertEquals("c", ((TextView) adapter.instantiateItem(container, start - 1)).getText().toString());

        ViewPager single = new ViewPager(activity);
        LoopVPAdapter<String> one = new LoopVPAdapter<String>(activity, new ArrayList<>(Arrays.asList("only")), single) {
            @Override
            protected View getItemView(String data) {
                return new TextView(mContext);
            }
        };
        assertEquals(1, one.getCount());
        assertEquals(0, single.getCurrentItem());
    }
}
