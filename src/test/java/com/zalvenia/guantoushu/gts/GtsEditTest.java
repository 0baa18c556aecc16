/*
 * Robolectric tests that drive the work-editing form through GtsScreen against a Backend created
 * before each test and stopped after it. Each test first calls open, which navigates to the edit
 * destination with a type and item key and waits for loading. It then acts on views held by the
 * fragment in edit and checks snackbars, visibilities and gallery counts. Tests that save go
 * through saveAndWaitForBack, which waits for navigation away and for the logged update request.
 * They then read the stored work back with detail to check description, price, cover and gallery
 * order on the server.
 */
package com.zalvenia.guantoushu.gts;

import static com.zalvenia.guantoushu.gts.GtsScreen.args;
import static com.zalvenia.guantoushu.gts.GtsScreen.basename;
import static com.zalvenia.guantoushu.gts.GtsScreen.click;
import static com.zalvenia.guantoushu.gts.GtsScreen.detail;
import static com.zalvenia.guantoushu.gts.GtsScreen.document;
import static com.zalvenia.guantoushu.gts.GtsScreen.png;
import static com.zalvenia.guantoushu.gts.GtsScreen.settle;
import static com.zalvenia.guantoushu.gts.GtsScreen.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.gts.GtsItemDetailForEdit;

/** Editing a work: alice owns Detective Lin (2 gallery images) and Creative Writer (paid 30). */
@RunWith(RobolectricTestRunner.class)
public class GtsEditTest {
    private Backend backend;
    private GtsScreen screen;
    /**
     * The fragment returned by the latest open call; it is set only by open and replaced on each
     * call.
     */
    private GtsEditFragment edit;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        screen = new GtsScreen("alice", "alice123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Passes type and item key as navigation arguments and blocks until the screen reports loaded,
     * so fields asserted afterwards hold the server's data.
     */
    private void open(String type, String itemKey) {
        edit = screen.open(R.id.gtsEditFragment, args(type, itemKey));
        screen.awaitLoaded();
    }

    /**
     * The row's delete view opens a list of actions rather than deleting. In these tests option 0
     * sets the cover, 1 replaces the image through the picker and 2 deletes it, as the snackbars
     * and follow-up picks show.
     */
    private void imageAction(int position, int option) {
        click(screen.row(R.id.rv_gallery, position).findViewById(R.id.delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog returns the last dialog shown, so isShowing guards against acting
        // on a stale one left by an earlier action.
        assertTrue("action dialog for image " + position, dialog != null && dialog.isShowing());
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(option);
        // Lets the chosen action's queued work run before the caller asserts.
        GtsScreen.idle();
    }

    /** A successful save goes back at once (the feed then loads and shows its own snackbar over "保存成功"). */
    private void saveAndWaitForBack() {
        screen.click(R.id.btn_save);
        // A successful save navigates away, so leaving the edit destination is what marks the save
        // as finished.
        waitFor(() -> screen.nav.getCurrentDestination().getId() != R.id.gtsEditFragment);
        // Checked after navigation, so the update request must already have been answered with
        // 200.
        assertTrue(backend.logged("POST /api/gts/publish/update 200"));
        // Waits for the screen shown after going back to finish its own load.
        screen.awaitLoaded();
    }

    @Test
    public void n1_loadsTheFormFromTheServer() {
        open("presets", "Creative Writer");
        // The badge shows a label for the type, not the raw argument: presets shows 预设.
        assertEquals("预设", edit.tvTypeBadge.getText().toString());
        assertEquals("Creative Writer", edit.etTitle.getText().toString());
        assertEquals("主图（预设文件 JSON）", edit.tvCoverLabel.getText().toString());
        assertEquals("写作", edit.getSelectedCategory());
        // A paid work reloads with the paid chip checked, which makes the price field visible
        // holding the stored 30.
        assertTrue(edit.chipPaid.isChecked());
        assertEquals(View.VISIBLE, edit.tilPrice.getVisibility());
        assertEquals("30", edit.etPrice.getText().toString());
        // The progress indicator is hidden once loading has ended.
        assertEquals(View.GONE, edit.progress.getVisibility());
        // The category list is fetched as part of loading the form.
        assertTrue(backend.logged("GET /api/market/categories 200"));
    }

    @Test
    public void n1_charactersHavePricingHidden() {
        open("characters", "Detective Lin");
        assertEquals("角色卡", edit.tvTypeBadge.getText().toString());
        // Character cards get no pricing: both the pricing chips and the price field are gone.
        assertEquals(View.GONE, edit.chipPricing.getVisibility());
        assertEquals(View.GONE, edit.tilPrice.getVisibility());
        // One gallery row per stored image, two for Detective Lin.
        assertEquals(2, edit.galleryAdapter.getItemCount());
    }

    @Test
    public void n2_typeCannotBeChanged() {
        open("presets", "Creative Writer");
        // On an existing work, the change-type button is answered with a snackbar saying the type
        // cannot change.
        screen.click(R.id.btn_edit_change_type);
        assertTrue(screen.snackbar("类型不可更改"));
    }

    @Test
    public void n3_replacesTheCover() throws Exception {
        open("characters", "Detective Lin");
        screen.click(R.id.btn_replace_cover);
        // The picker is launched for images only, checked through the MIME types extra of its
        // intent.
        assertArrayEquals(new String[]{"image/*"}, screen.picker().intent.getStringArrayExtra("android.intent.extra.MIME_TYPES"));
        Uri cover = document("cover.png", png());
        screen.pick(cover);
        // The picked Uri is recorded as the replacement cover in the gallery state.
        assertEquals(cover, edit.galleryItems.replacedCover);
        assertTrue(screen.snackbar("封面已更换"));
        // A description long enough to pass the save's checks, which require at least ten
        // characters.
        screen.type(R.id.et_edit_desc, "Detective Lin solves cases at night.");
        saveAndWaitForBack();

        GtsItemDetailForEdit saved = detail("characters", "Detective Lin");
        // The server stores the uploaded cover as cover_ followed by digits and .jpg, whatever the
        // picked file was called.
        assertTrue(saved.image, basename(saved.image).matches("cover_\\d+\\.jpg"));
        assertEquals(2, saved.gallery.size());   // the new cover stands in the old one's place
        assertEquals(saved.image, saved.gallery.get(0));
        // The second stored image is untouched and keeps its original name.
        assertEquals("detective-lin-2.png", basename(saved.gallery.get(1)));
    }

    @Test
    public void n4_addsGalleryImages() throws Exception {
        open("characters", "Detective Lin");
        screen.click(R.id.btn_add_gallery);
        screen.pick(document("a.png", png()), document("b.png", png()));
        // Two picks on top of two stored images give 4 rows, but only the two picks are tracked in
        // added.
        assertEquals(4, edit.galleryAdapter.getItemCount());
        assertEquals(2, edit.galleryItems.added.size());
        assertTrue(screen.snackbar("已添加 2 张图片"));
    }

    @Test
    public void n5_previewsAndActsOnAGalleryImage() {
        open("characters", "Detective Lin");
        // Clicking a thumbnail opens a preview dialog; clicking its content view closes it again.
        click(screen.row(R.id.rv_gallery, 1).findViewById(R.id.thumbnail));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        click(((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(preview.isShowing());

        // Action 0 on row 1 makes lin-2 the primary image, recorded by its file name.
        imageAction(1, 0);
        assertEquals("detective-lin-2.png", edit.galleryItems.primary);
        assertTrue(screen.snackbar("已设为封面"));
        settle();
        // Action 2 on row 0 deletes detective-lin.png: one row stays and the name is recorded in
        // removed.
        imageAction(0, 2);
        assertEquals(1, edit.galleryAdapter.getItemCount());
        assertTrue(edit.galleryItems.removed.contains("detective-lin.png"));
        assertTrue(screen.snackbar("已删除图片"));
    }

    @Test
    public void n6_paidChipShowsThePrice() {
        open("presets", "Creative Writer");
        // Free hides the price field and paid shows it again.
        click(edit.chipFree);
        assertEquals(View.GONE, edit.tilPrice.getVisibility());
        click(edit.chipPaid);
        assertEquals(View.VISIBLE, edit.tilPrice.getVisibility());
    }

    @Test
    public void n7_savesAndGoesBack() {
        open("presets", "Creative Writer");
        screen.type(R.id.et_edit_desc, "A preset for long creative writing.");
        screen.type(R.id.et_edit_price, "150");
        saveAndWaitForBack();
        GtsItemDetailForEdit saved = detail("presets", "Creative Writer");
        assertEquals("A preset for long creative writing.", saved.description);
        assertEquals(Integer.valueOf(150), saved.priceCans);
    }

    @Test
    public void saveChecksTheFormInOrder() {
        open("presets", "Creative Writer");
        // Each step sets description and price, saves and expects one message. The first two rows
        // carry a price of 30, which is under 100, yet report the description, so the description
        // is checked before the price. A blank price fails like 99 does.
        String[][] steps = {
                {"", "30", "请填写简介"},
                {"too short", "30", "简介至少10个字"},
                {"long enough text", "", "价格不能低于100罐头"},
                {"long enough text", "99", "价格不能低于100罐头"},
        };
        for (String[] step : steps) {
            screen.type(R.id.et_edit_desc, step[0]);
            screen.type(R.id.et_edit_price, step[1]);
            screen.click(R.id.btn_save);
            assertTrue(step[2], screen.snackbar(step[2]));
            settle();
        }
        // Price is still 99 from the last step, yet the message is 请选择分类, so the category is
        // checked before the price.
        edit.chipCategories.clearCheck();
        screen.click(R.id.btn_save);
        assertTrue(screen.snackbar("请选择分类"));
        settle();
        // None of the rejected saves reached the server.
        assertFalse(backend.logged("POST /api/gts/publish/update 200"));

        ((Chip) edit.chipCategories.getChildAt(0)).setChecked(true);
        // 100 is the lowest accepted price: it saves, while 99 above was refused.
        screen.type(R.id.et_edit_price, "100");
        saveAndWaitForBack();
        assertEquals(Integer.valueOf(100), detail("presets", "Creative Writer").priceCans);
    }

    /** Drags a row as the gallery's ItemTouchHelper does: onMove onto the target, clearView at the drop. */
    private void drag(int from, int to) throws Exception {
        // Finds the ItemTouchHelper among the list's item decorations and reads its callback. It
        // then calls onMove, which must return true, meaning the move was accepted, followed by
        // clearView as a drop.
        RecyclerView list = screen.view(R.id.rv_gallery);
        // Requests the source row first so that its holder exists when it is looked up below.
        screen.row(R.id.rv_gallery, from);
        ItemTouchHelper helper = null;
        // If several helpers are attached the last one wins. If none is attached, helper stays
        // null and the reflective get below throws.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // ItemTouchHelper offers no getter for its callback, hence the reflective read of the
        // private field.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(from);
        assertTrue(callback.onMove(list, moved, list.findViewHolderForAdapterPosition(to)));
        // Called after onMove as the end of the drag, which is when ItemTouchHelper calls it.
        callback.clearView(list, moved);
        GtsScreen.idle();
    }

    @Test
    public void newImagesKeepTheirPlaceAndCoverThroughDragsAndDeletes() throws Exception {
        open("characters", "Detective Lin");
        imageAction(0, 2);                     // remove detective-lin.png: [lin-2]
        // The two picks are appended after lin-2, giving [lin-2, ship, parrot].
        screen.click(R.id.btn_add_gallery);
        screen.pick(document("ship.png", png()), document("parrot.png", png()));
        imageAction(2, 0);                     // parrot becomes the cover
        // Only the chosen row shows its checkmark: row 2 visible, row 1 hidden.
        assertEquals(View.VISIBLE, screen.row(R.id.rv_gallery, 2).findViewById(R.id.checkmark).getVisibility());
        assertEquals(View.GONE, screen.row(R.id.rv_gallery, 1).findViewById(R.id.checkmark).getVisibility());
        drag(2, 0);                            // [parrot, lin-2, ship]
        imageAction(2, 2);                     // remove ship
        screen.type(R.id.et_edit_desc, "Detective Lin solves cases at night.");
        saveAndWaitForBack();

        GtsItemDetailForEdit saved = detail("characters", "Detective Lin");
        assertEquals(2, saved.gallery.size());
        // The cover is uploaded as gallery_ digits _1.jpg. The 1 is parrot's index among the
        // picked images (ship 0, parrot 1), kept even though ship was removed and parrot was
        // dragged to the front.
        assertTrue(String.valueOf(saved.gallery), basename(saved.gallery.get(0)).matches("gallery_\\d+_1\\.jpg"));
        assertEquals("detective-lin-2.png", basename(saved.gallery.get(1)));
        // Parrot stays the cover through the drag and the delete.
        assertEquals(saved.gallery.get(0), saved.image);
    }

    /** The colour of the picture the server keeps at a gallery address (decoded natively). */
    private int colour(Object url) throws Exception {
        // Drops scheme and host from the stored URL so that the path is fetched from this test's
        // server.
        String path = String.valueOf(url).replaceFirst("^https?://[^/]+", "");
        int pixel = android.graphics.BitmapFactory.decodeStream(new java.net.URL(backend.server.baseUrl() + path).openStream()).getPixel(4, 3);
        // Masking each channel with 0xC0 keeps its top two bits, so small decoding shifts still
        // compare equal: pure red 0xFF0000 reads back as 0xC00000.
        return pixel & 0xC0C0C0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplacedRowActsOnItsOwnImage() throws Exception {
        open("characters", "Detective Lin");
        imageAction(1, 1);                     // 更换 lin-2 with red, then make it the cover
        screen.pick(document("red.png", png(0xFF0000)));
        imageAction(1, 0);
        assertEquals(View.VISIBLE, screen.row(R.id.rv_gallery, 1).findViewById(R.id.checkmark).getVisibility());
        imageAction(0, 1);                     // 更换 lin with green, then delete it
        screen.pick(document("green.png", png(0x00FF00)));
        imageAction(0, 2);
        screen.click(R.id.btn_add_gallery);    // a new image, replaced by blue before saving
        screen.pick(document("white.png", png(0xFFFFFF)));
        // After the delete the list is [red, white], so row 1 is the newly added image, and it is
        // replaced before it was ever uploaded.
        imageAction(1, 1);
        screen.pick(document("blue.png", png(0x0000FF)));
        screen.type(R.id.et_edit_desc, "Detective Lin solves cases at night.");
        saveAndWaitForBack();

        GtsItemDetailForEdit saved = detail("characters", "Detective Lin");
        assertEquals(String.valueOf(saved.gallery), 2, saved.gallery.size());
        assertEquals(saved.gallery.get(0), saved.image);
        // Red is at 0 and blue at 1: each replacement stayed with its own row, and green went away
        // with the deleted row.
        assertEquals(0xC00000, colour(saved.gallery.get(0)));
        assertEquals(0x0000C0, colour(saved.gallery.get(1)));
    }

    @Test
    public void blankArgumentsShowTheMessageAndGoBack() {
        screen.open(R.id.gtsDetailFragment, args("characters", "Detective Lin"));
        screen.awaitLoaded();
        // The form's own load waits, so it cannot end before the screen has gone back.
        backend.holding(() -> screen.open(R.id.gtsEditFragment, args("characters", "")));
        // A blank item key is answered with 参数错误, and the screen goes back to the detail
        // destination it came from.
        assertTrue(screen.snackbar("参数错误"));
        assertEquals(R.id.gtsDetailFragment, screen.nav.getCurrentDestination().getId());
        screen.awaitLoaded();
    }

    /** Leaving while the form loads or a save runs cancels the task, which then ends quietly. */
    @Test
    public void leavingMidLoadOrMidSaveEndsQuietly() {
        // An empty list from crashes means leaving during the load raised nothing.
        assertEquals(List.of(), GtsScreen.crashes(() -> {
            // A one-element array, because the lambda may only capture an effectively final
            // variable.
            GtsEditFragment[] leaving = new GtsEditFragment[1];
            backend.holding(() -> {   // the load's requests wait, so it is still running when the screen is left
                screen.nav.navigate(R.id.gtsEditFragment, args("characters", "Detective Lin"));
                leaving[0] = screen.leave();
            });
            // Waits on the left fragment's save button becoming enabled again, which stands for
            // its cancelled load having ended.
            waitFor(leaving[0].btnSave::isEnabled);
        }));
        screen.awaitLoaded();
        open("presets", "Creative Writer");
        screen.type(R.id.et_edit_desc, "A preset for long creative writing.");
        // Price 150, the long description and the category chip checked on the next line let this
        // save pass validation and start its request.
        screen.type(R.id.et_edit_price, "150");
        ((Chip) edit.chipCategories.getChildAt(0)).setChecked(true);
        assertEquals(List.of(), GtsScreen.crashes(() -> {
            backend.holding(() -> {   // likewise the save's
                edit.btnSave.performClick();
                // The button is disabled while the save runs, so the screen is left while the
                // request is still held.
                assertFalse(edit.btnSave.isEnabled());
                screen.leave();
            });
            waitFor(edit.btnSave::isEnabled);
        }));
        screen.awaitLoaded();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadableCoverFailsTheSaveWithItsReason() {
        open("characters", "Detective Lin");
        screen.click(R.id.btn_replace_cover);
        // Bytes that are not an image fail the save, and the snackbar puts the reason after 保存失败：.
        screen.pick(document("broken.png", "not a picture".getBytes()));
        screen.type(R.id.et_edit_desc, "Detective Lin solves cases at night.");
        screen.click(R.id.btn_save);
        assertTrue(screen.snackbar("保存失败：\u65e0\u6cd5\u6253\u5f00\u56fe\u7247"));
    }

    @Test
    public void galleryEditsReachTheServer() throws Exception {
        open("characters", "Detective Lin");
        imageAction(0, 2);                     // remove detective-lin.png
        imageAction(0, 0);                     // the remaining one becomes primary
        screen.click(R.id.btn_add_gallery);
        // new.png is the only picked image, so its uploaded name ends in _0.
        screen.pick(document("new.png", png()));
        screen.type(R.id.et_edit_desc, "Detective Lin solves cases at night.");
        saveAndWaitForBack();

        GtsItemDetailForEdit saved = detail("characters", "Detective Lin");
        List<String> names = new ArrayList<>();
        for (Object url : saved.gallery) {
            names.add(basename(url));
        }
        assertEquals(2, names.size());
        // The kept stored image comes first and the new upload after it, and the cover is the
        // stored image chosen by action 0.
        assertEquals("detective-lin-2.png", names.get(0));
        assertTrue(names.get(1), names.get(1).matches("gallery_\\d+_0\\.jpg"));
        assertEquals("detective-lin-2.png", basename(saved.image));
    }
}
