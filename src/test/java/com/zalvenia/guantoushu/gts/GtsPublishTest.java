/*
 * Tests of publishing a work as bob, starting from the activity's publish button, which opens a
 * two-step GtsPublishFragment: first the type list, then the form. Helpers pick a type and wait
 * for the category chips, type the fields, and feed documents to the screen's picker.
 * submitAndWait blocks on the fragment's publishing flag. Results are read from snackbars, from
 * fields of the fragment, and from detail(), which fetches the stored work back so its
 * description, category, price and images can be checked.
 */
package com.zalvenia.guantoushu.gts;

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

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gts.GtsItemDetailForEdit;

/** Publishing a work, as bob, from GtsActivity's publish button. */
@RunWith(RobolectricTestRunner.class)
public class GtsPublishTest {
    /**
     * Same order as the rows of the type list: chooseType uses a type's position here as its row
     * index, and o1 shows row 1 is themes.
     */
    private static final String[] TYPES = {"characters", "themes", "presets", "worlds", "extensions"};
    private Backend backend;
    private GtsScreen screen;
    private GtsPublishFragment publish;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        screen = new GtsScreen("bob", "bob12345");
        click(screen.activity.findViewById(R.id.fabNewGts));
        // Kept so tests can read the fragment's state directly (selectedType, category,
        // publishing, galleryAdapter).
        publish = (GtsPublishFragment) screen.current();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Step 1: taps the type's row and "next"; waits for the category chips. */
    private void chooseType(String type) {
        // Row index is the type's position in TYPES, e.g. "worlds" is row 3.
        click(screen.row(R.id.rv_publish_types, java.util.Arrays.asList(TYPES).indexOf(type)));
        screen.click(R.id.btn_publish_next);
        ChipGroup chips = screen.view(R.id.chip_group_publish_category);
        // The chips fill in after "next" is pressed, so the form is not ready until at least one
        // chip exists.
        waitFor(() -> chips.getChildCount() > 0);
    }

    private void fill(String name, String desc) {
        screen.type(R.id.et_publish_name, name);
        screen.type(R.id.et_publish_desc, desc);
    }

    private void pick(int button, String... names) throws Exception {
        screen.click(button);
        android.net.Uri[] uris = new android.net.Uri[names.length];
        // Every picked document gets PNG bytes whatever its name, so "dawn.json" is also a PNG.
        for (int i = 0; i < names.length; i++) {
            uris[i] = document(names[i], png());
        }
        screen.pick(uris);
    }

    private String text(int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    private void submitAndWait() {
        screen.click(R.id.btn_publish_submit);
        // The flag clears once the publish request has finished, so the next step or check sees
        // the result.
        waitFor(() -> !publish.publishing);
    }

    @Test
    public void o1_choosingATypeLeadsToTheForm() {
        assertEquals(R.id.gtsPublishFragment, screen.nav.getCurrentDestination().getId());
        // "Next" stays disabled until a type is chosen; choosing one marks its row with a badge.
        assertFalse(screen.view(R.id.btn_publish_next).isEnabled());
        click(screen.row(R.id.rv_publish_types, 1));
        assertEquals("themes", publish.selectedType);
        assertEquals(View.VISIBLE, screen.row(R.id.rv_publish_types, 1).findViewById(R.id.tvBadge).getVisibility());
        assertTrue(screen.view(R.id.btn_publish_next).isEnabled());
        screen.click(R.id.btn_publish_next);
        ChipGroup chips = screen.view(R.id.chip_group_publish_category);
        waitFor(() -> chips.getChildCount() > 0);
        assertEquals(View.VISIBLE, screen.view(R.id.publish_step_form).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.publish_step_type).getVisibility());
        assertEquals("已选类型：主题", text(R.id.tv_publish_type));

        screen.click(R.id.btn_publish_back);
        assertEquals(View.VISIBLE, screen.view(R.id.publish_step_type).getVisibility());
        // Going back to the type step keeps the chosen type, so "next" is still enabled.
        assertTrue(screen.view(R.id.btn_publish_next).isEnabled());
    }

    @Test
    public void o2_formFitsTheTypeAndOffersItsCategories() {
        chooseType("characters");
        assertEquals("角色卡请上传 PNG（也可支持 JPG/WEBP）。", text(R.id.tv_publish_hint));
        // Character cards hide both the cover and pricing rows.
        assertEquals(View.GONE, screen.view(R.id.publish_row_cover).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.publish_row_pricing).getVisibility());
        ChipGroup chips = screen.view(R.id.chip_group_publish_category);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            labels.add(((Chip) chips.getChildAt(i)).getText().toString());
        }
        // The first chip is always 全部; the ones after it come from the chosen type's categories.
        assertEquals("全部", labels.get(0));
        assertTrue(labels.toString(), labels.contains("原创") && labels.contains("悬疑"));
        click(chips.getChildAt(labels.indexOf("悬疑")));
        assertEquals("悬疑", publish.category);
    }

    @Test
    public void o3_picksTheFileTheCoverAndGalleryImages() throws Exception {
        chooseType("themes");
        screen.click(R.id.btn_publish_pick_file);
        // The file picker asks for JSON, plain text or any binary.
        assertArrayEquals(new String[]{"application/json", "text/plain", "application/octet-stream"},
                screen.picker().intent.getStringArrayExtra("android.intent.extra.MIME_TYPES"));
        screen.pick(document("night.json", "{}".getBytes()));
        assertEquals("night.json", text(R.id.pickedCover));
        pick(R.id.btn_publish_pick_cover, "cover.png");
        assertEquals("cover.png", text(R.id.pickedFileName));
        pick(R.id.btn_publish_add_gallery, "a.png", "b.png", "c.png");
        assertEquals("已选 3 张", text(R.id.zipEntriesCount));
        // The first gallery image carries the primary tag.
        assertEquals(View.VISIBLE, screen.row(R.id.rv_publish_gallery, 0).findViewById(R.id.tvPrimary).getVisibility());

        // Removing row 1 twice from a, b, c removes b, then c, leaving only a.
        click(screen.row(R.id.rv_publish_gallery, 1).findViewById(R.id.btnRemove));
        click(screen.row(R.id.rv_publish_gallery, 1).findViewById(R.id.btnRemove));
        assertEquals("已选 1 张", text(R.id.zipEntriesCount));
        pick(R.id.btn_publish_add_gallery, "d.png");
        // After adding d, row 1 is d; tapping it makes index 1 the selected gallery image.
        click(screen.row(R.id.rv_publish_gallery, 1));
        assertEquals(1, publish.galleryAdapter.selectedIndex);
    }

    @Test
    public void o4_publishesTheWorkWithCoverAndGallery() throws Exception {
        chooseType("themes");
        fill("Dawn Glow", "A warm theme for early risers.");
        ChipGroup chips = screen.view(R.id.chip_group_publish_category);
        // Chip 1 is the first real category after 全部, which for themes is 深色.
        click(chips.getChildAt(1));
        pick(R.id.btn_publish_pick_file, "dawn.json");
        pick(R.id.btn_publish_pick_cover, "cover.png");
        pick(R.id.btn_publish_add_gallery, "shot1.png", "shot2.png");
        click(screen.row(R.id.rv_publish_gallery, 1));
        screen.click(R.id.btn_publish_submit);
        assertTrue(screen.snackbar("发布成功"));
        assertEquals("发布", text(R.id.btn_publish_submit));
        assertEquals(View.GONE, screen.view(R.id.progress).getVisibility());

        GtsItemDetailForEdit item = detail("themes", "Dawn Glow");
        assertEquals("A warm theme for early risers.", item.description);
        assertEquals("深色", item.category);
        // No pricing chip was touched, so the work is published as free.
        assertEquals("free", item.pricingMode);
        List<String> gallery = new ArrayList<>();
        for (Object url : item.gallery) {
            gallery.add(basename(url));
        }
        assertTrue(gallery.toString(), gallery.contains("shot1.png") && gallery.contains("shot2.png"));
        // The stored main image is shot2.png, the gallery row tapped before submit, and not the
        // separately picked cover.png.
        assertEquals("shot2.png", basename(item.image));
    }

    @Test
    public void submitChecksTheFormInOrder() throws Exception {
        chooseType("themes");
        // Checked in this order: description, name, file, cover. Each round fixes one more field,
        // so the next message appears. The description padded with spaces still counts as filled.
        String[] messages = {"请填写简介后再发布", "请填写作品名称", "请选择要上传的文件", "请为该类型选择封面图片"};
        for (int i = 0; i < messages.length; i++) {
            if (i == 1) {
                screen.type(R.id.et_publish_desc, "   A theme.  ");
            } else if (i == 2) {
                screen.type(R.id.et_publish_name, "Quiet");
            } else if (i == 3) {
                pick(R.id.btn_publish_pick_file, "quiet.json");
            }
            screen.click(R.id.btn_publish_submit);
            assertTrue(messages[i], screen.snackbar(messages[i]));
            settle();
        }
        // None of the rejected submissions reached the publish endpoint.
        assertFalse(backend.logged("POST /api/gts/publish 200"));
    }

    @Test
    public void paidPriceMustLieBetween100And1000000() throws Exception {
        chooseType("presets");
        fill("Pricey", "A preset that costs something.");
        pick(R.id.btn_publish_pick_file, "pricey.json");
        pick(R.id.btn_publish_pick_cover, "cover.png");
        click(screen.view(R.id.chip_publish_paid));
        assertEquals(View.VISIBLE, screen.view(R.id.til_publish_price).getVisibility());
        // Empty, 99, 1000001 and a non-number are all rejected; the bounds 100 and 1000000
        // themselves are accepted.
        for (String price : new String[]{"", "99", "1000001", "abc"}) {
            screen.type(R.id.et_publish_price, price);
            screen.click(R.id.btn_publish_submit);
            assertTrue(price, screen.snackbar("请输入有效价格（100~1000000 罐头）"));
            settle();
        }
        screen.type(R.id.et_publish_price, "100");
        submitAndWait();
        // Only the name and price change; the rest of the form is kept and published a second
        // time.
        screen.type(R.id.et_publish_name, "Priceier");
        screen.type(R.id.et_publish_price, "1000000");
        submitAndWait();
        assertEquals(Integer.valueOf(100), detail("presets", "Pricey").priceCans);
        assertEquals(Integer.valueOf(1000000), detail("presets", "Priceier").priceCans);
    }

    @Test
    public void onlyCharactersPublishWithoutACover() throws Exception {
        for (String type : new String[]{"themes", "presets", "worlds", "extensions"}) {
            chooseType(type);
            // For every type except characters the cover row shows, and submitting without a cover
            // is refused.
            assertEquals(type, View.VISIBLE, screen.view(R.id.publish_row_cover).getVisibility());
            fill("Bare " + type, "Published without a cover.");
            pick(R.id.btn_publish_pick_file, type + ".zip");
            screen.click(R.id.btn_publish_submit);
            assertTrue(type, screen.snackbar("请为该类型选择封面图片"));
            settle();
            // Goes back to the type step so the next round can choose another type.
            screen.click(R.id.btn_publish_back);
        }
        chooseType("characters");
        fill("Bare card", "A character card with no cover.");
        pick(R.id.btn_publish_pick_file, "bare.png");
        submitAndWait();
        assertTrue(screen.snackbar("发布成功"));
        // No update call is logged, so the work was published as new. With no cover, the uploaded
        // card file itself becomes its image.
        assertFalse(backend.logged("POST /api/gts/publish/update 200"));
        assertEquals("bare.png", basename(detail("characters", "Bare card").image));
    }
}
