package com.zalvenia.guantoushu.gts;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.gts.ActionHandler;
import app.gts.CallbackAdapter;
import app.gts.ClickHandler;
import app.gts.FilterItem;
import app.gts.GtsCallbackLambda;
import app.gts.GtsPublishPickImageClick;
import app.gts.GtsPublishPickResult;
import app.gts.GtsPublishSelectionCallback;
import app.gts.GtsPublishSubmitClick;
import app.gts.ImageDragCallback;
import app.gts.MediaAdapter;
import app.gts.MultiTypeAdapter;
import app.gts.PublishSubmitClickListener;
import app.gts.PublishTypeClickListener;
import app.gts.SearchTextWatcher;
import app.gts.UriToBase64Reader;

/**
 * Publishes a new work in two steps: step 1 picks the type from a list, step 2 is the form (name,
 * description, category, main file, cover and gallery for pack types, pricing for all but
 * characters). Its listeners (app.gts) do the work; this class holds the state they share.
 */
public final class GtsPublishFragment extends Fragment {
    /** The gallery images (Uris) with the selected (primary) one. */
    public MediaAdapter galleryAdapter;
    /** The chosen type's key and label. */
    public String selectedType;
    public String selectedTypeLabel;
    /** The category picked in the chips ("" = all). */
    public String category;
    /** Set while a publish is in flight. */
    public boolean publishing;
    /** The main upload file (shown in pickedCover). */
    public Uri fileUri;
    public String fileName;
    /** The cover image that pack types need (shown in pickedFileName). */
    public Uri coverUri;
    public String coverName;
    public ActivityResultLauncher pickFileLauncher;
    public ActivityResultLauncher pickCoverLauncher;
    public ActivityResultLauncher pickGalleryLauncher;
    /** getView(), under the name the pick results read. */
    public View view;

    public GtsPublishFragment() {
        super(R.layout.fragment_gts_publish);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new GtsPublishPickResult(this, 0));
        pickCoverLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new GtsPublishPickResult(this, 1));
        pickGalleryLauncher = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new GtsPublishPickResult(this, 2));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        View typePage = view.findViewById(R.id.publish_step_type);
        View formPage = view.findViewById(R.id.publish_step_form);
        View typeTab = view.findViewById(R.id.tv_publish_step_type);
        View formTab = view.findViewById(R.id.tv_publish_step_form);
        MaterialButton next = view.findViewById(R.id.btn_publish_next);
        TextView pickedFile = view.findViewById(R.id.pickedCover);
        TextView pickedCover = view.findViewById(R.id.pickedFileName);
        TextView galleryCount = view.findViewById(R.id.zipEntriesCount);
        TextInputEditText name = view.findViewById(R.id.et_publish_name);
        TextInputEditText desc = view.findViewById(R.id.et_publish_desc);
        TextView descCount = view.findViewById(R.id.tv_publish_desc_count);
        TextInputEditText price = view.findViewById(R.id.et_publish_price);
        TextInputLayout priceLayout = view.findViewById(R.id.til_publish_price);
        ChipGroup categories = view.findViewById(R.id.chip_group_publish_category);
        ChipGroup pricing = view.findViewById(R.id.chip_group_publish_pricing);
        Chip free = view.findViewById(R.id.chip_publish_free);
        Chip paid = view.findViewById(R.id.chip_publish_paid);
        ProgressBar progress = view.findViewById(R.id.progress);
        MaterialButton submit = view.findViewById(R.id.btn_publish_submit);

        RecyclerView types = view.findViewById(R.id.rv_publish_types);
        types.setLayoutManager(new LinearLayoutManager(requireContext()));
        types.setAdapter(new MultiTypeAdapter(Arrays.asList(
                new FilterItem("characters", "角色卡", "PNG / JPG / WEBP"),
                new FilterItem("themes", "主题", "JSON"),
                new FilterItem("presets", "预设", "JSON"),
                new FilterItem("worlds", "世界书", "JSON"),
                new FilterItem("extensions", "插件", "ZIP")), new GtsCallbackLambda(this, 3, next), 2));
        next.setEnabled(selectedType != null);
        next.setOnClickListener(new PublishTypeClickListener(this, categories, view,
                view.findViewById(R.id.tv_publish_type), view.findViewById(R.id.tv_publish_hint),
                view.findViewById(R.id.publish_row_cover), view.findViewById(R.id.publish_row_pricing),
                pickedFile, pickedCover, galleryCount, name, desc, descCount, price, pricing, free, priceLayout,
                typePage, formPage, typeTab, formTab));
        view.findViewById(R.id.btn_publish_back).setOnClickListener(new PublishSubmitClickListener(next, this,
                pickedFile, pickedCover, galleryCount, name, desc, descCount, price, pricing, free, priceLayout,
                categories, typePage, formPage, typeTab, formTab));

        view.findViewById(R.id.btn_publish_pick_file).setOnClickListener(new ClickHandler(this, 6, view));
        view.findViewById(R.id.btn_publish_pick_cover).setOnClickListener(new GtsPublishPickImageClick(this, 0));
        view.findViewById(R.id.btn_publish_add_gallery).setOnClickListener(new GtsPublishPickImageClick(this, 1));
        galleryAdapter = new MediaAdapter(new ArrayList(), new GtsCallbackLambda(this, 2, galleryCount),
                new GtsPublishSelectionCallback(this, 1));
        RecyclerView gallery = view.findViewById(R.id.rv_publish_gallery);
        gallery.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        gallery.setAdapter(galleryAdapter);
        new ItemTouchHelper(new ImageDragCallback(this)).attachToRecyclerView(gallery);

        pricing.setOnCheckedStateChangeListener(new CallbackAdapter(paid, 1, priceLayout));
        desc.addTextChangedListener(new SearchTextWatcher(0, new ActionHandler(4, descCount)));
        submit.setOnClickListener(new GtsPublishSubmitClick(this, name, desc, view, pricing, paid, price, progress, submit));
        updateTabs(typePage, formPage, typeTab, formTab, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.view = null;
        this.galleryAdapter = null;
    }

    /** The display name of a picked document, else the last segment of its Uri. */
    public final String getFileName(Uri uri) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no name from the provider
        }
        return uri.getLastPathSegment();
    }

    /** A checkable category chip whose tag is the value reported when it is checked. */
    public final Chip createChip(String label, String tag) {
        Chip chip = new Chip(requireContext());
        chip.setId(View.generateViewId());
        chip.setText(label);
        chip.setTag(tag);
        chip.setCheckable(true);
        return chip;
    }

    /** The chosen type, or null after telling the user to choose one. */
    public static String requireSelectedType(GtsPublishFragment fragment, View view) {
        String type = fragment.selectedType;
        if (type == null || type.isEmpty()) {
            Snackbar.make(view, "请先选择类型", Snackbar.LENGTH_SHORT).show();
            return null;
        }
        return type;
    }

    /** Every type but characters (whose PNG is its own image) needs a separate cover. */
    public static boolean isPackType(String type) {
        return !"characters".equals(type);
    }

    /** Clears the form for a (new) type: picked files, gallery, inputs, pricing and categories. */
    public static void resetForm(GtsPublishFragment fragment, TextView pickedFile, TextView pickedCover,
                                 TextView galleryCount, TextInputEditText name, TextInputEditText desc, TextView descCount,
                                 TextInputEditText price, ChipGroup pricing, Chip free, TextInputLayout priceLayout,
                                 ChipGroup categories) {
        fragment.fileUri = null;
        fragment.fileName = null;
        fragment.coverUri = null;
        fragment.coverName = null;
        fragment.category = null;
        pickedFile.setText("未选择");
        pickedCover.setText("未选择");
        galleryCount.setText("未选择");
        MediaAdapter adapter = fragment.galleryAdapter;
        if (adapter != null) {
            adapter.items.clear();
            adapter.selectedIndex = -1;
            adapter.notifyDataSetChanged();
        }
        name.setText("");
        desc.setText("");
        descCount.setText("0字");
        price.setText("");
        pricing.check(free.getId());
        priceLayout.setVisibility(View.GONE);
        categories.removeAllViews();
    }

    /** Shows step 1 (type list) or step 2 (form) and marks its step label. */
    public static void updateTabs(View typePage, View formPage, View typeTab, View formTab, int step) {
        typePage.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        formPage.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        typeTab.setSelected(step == 1);
        formTab.setSelected(step == 2);
    }

    /**
     * suspend publish(uri): the content at the Uri as Base64 (NO_WRAP), read on Dispatchers.IO by
     * UriToBase64Reader (PublishContinuation is its compiled state machine; GtsPublishSubmitTask
     * calls it for the file, the cover and the gallery images).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object publish(GtsPublishFragment fragment, Object uri, kotlin.coroutines.Continuation completion) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                (kotlin.jvm.functions.Function2) (scope, c) ->
                        new UriToBase64Reader(fragment, (Uri) uri, null).invokeSuspend(kotlin.Unit.INSTANCE),
                completion);
    }
}
