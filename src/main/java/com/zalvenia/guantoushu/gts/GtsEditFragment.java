/*
 * Edits an existing item: onCreate reads the item type and key from the arguments, leaves with a
 * snackbar when either is blank, and otherwise registers one single-document picker and one
 * multi-document picker. onViewCreated binds the widgets and wires the buttons, the paid chip and
 * drag reordering of the horizontal gallery. It then shows the progress bar, disables save and
 * starts EditDataLoader in the view lifecycle scope. bindItem fills the form from a
 * GtsItemDetailForEdit. getSelectedCategory and resolveTypeAndPrice read the form back, and
 * encodeImage turns a picked image into Base64 JPEG text.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.CategoryChipLoader;
import app.gts.EditDataLoader;
import app.gts.EditListReorderCallback;
import app.gts.GtsCheckChangeListener;
import app.gts.GalleryEdits;
import app.gts.GtsEditClickListener;
import app.gts.GtsEditImageActionDialog;
import app.gts.GtsPickResultCallback;
import app.gts.ImageListAdapter;
import app.gts.InfoClickListener;
import app.gts.GtsItemDetailForEdit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvenia.guantoushu.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GtsEditFragment extends Fragment {
    /**
     * Created once per fragment instance rather than per view. bindItem clears its order list and
     * refills it from the loaded item.
     */
    public final GalleryEdits galleryItems = new GalleryEdits();
    public TextView tvTypeBadge;
    public MaterialButton btnChangeType;
    public TextInputEditText etTitle;
    public TextInputEditText etDesc;
    public ChipGroup chipCategories;
    public TextView tvPricingLabel;
    public ChipGroup chipPricing;
    public Chip chipFree;
    public Chip chipPaid;
    public TextInputLayout tilPrice;
    public TextInputEditText etPrice;
    public TextView tvCoverLabel;
    public ImageView ivCover;
    public MaterialButton btnReplaceCover;
    public RecyclerView rvGallery;
    public MaterialButton btnAddGallery;
    public MaterialButton btnSave;
    public ProgressBar progress;
    /**
     * After onCreate this is never null: a missing argument becomes "".
     */
    public String itemKey;
    public GtsItemDetailForEdit item;
    /**
     * After onCreate this is never null: a missing argument becomes "". resolveTypeAndPrice still
     * checks it, and it throws if the field is null.
     */
    public String type;
    public String selectedCategory;
    public ImageListAdapter galleryAdapter;
    /**
     * Starts at -1, outside any list position.
     */
    public int pendingGalleryIndex = -1;
    /**
     * Both launchers are set only when onCreate gets a non-blank type and key. When either is
     * blank, onCreate returns before registering them and they stay null.
     */
    public ActivityResultLauncher pickCoverLauncher;
    public ActivityResultLauncher pickGalleryLauncher;

    public GtsEditFragment() {
        super(R.layout.fragment_gts_edit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        // getArguments() may be null when the fragment was created without a bundle, so each
        // lookup guards it.
        this.type = args != null ? args.getString("type") : null;
        if (this.type == null) {
            this.type = "";
        }

        BaseBundle keyArgs = getArguments();
        String itemKeyArg = keyArgs != null ? keyArgs.getString("itemKey") : null;
        this.itemKey = itemKeyArg != null ? itemKeyArg : "";
        boolean isBlankType = this.type.length() == 0;
        boolean isBlankItem = this.itemKey.length() == 0;
        // If either argument is blank, the fragment shows a message, pops itself and returns
        // early. In that case the pickers below are never registered.
        if (isBlankType || isBlankItem) {
            // There is no view yet in onCreate, so the message goes on the activity's content.
            Snackbar.make(requireActivity().findViewById(android.R.id.content), "\u53c2\u6570\u9519\u8bef", Snackbar.LENGTH_SHORT).show();
            NavHostFragment.findNavController(this).navigateUp();
            return;
        }

        // Registration happens in onCreate because activity result launchers must be registered
        // before the fragment reaches STARTED. The 0 and 1 passed to the shared callback class
        // tell the cover result apart from the gallery result.
        this.pickCoverLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new GtsPickResultCallback(this, 0));
        this.pickGalleryLauncher = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new GtsPickResultCallback(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        tvTypeBadge = (TextView) view.findViewById(R.id.tv_type_badge);
        btnChangeType = (MaterialButton) view.findViewById(R.id.btn_edit_change_type);
        TextInputLayout tilEditTitle = (TextInputLayout) view.findViewById(R.id.til_edit_title);
        etTitle = (TextInputEditText) view.findViewById(R.id.et_edit_title);
        TextInputLayout tilEditDesc = (TextInputLayout) view.findViewById(R.id.til_edit_desc);
        etDesc = (TextInputEditText) view.findViewById(R.id.et_edit_desc);
        chipCategories = (ChipGroup) view.findViewById(R.id.chip_group_categories);
        tvPricingLabel = (TextView) view.findViewById(R.id.tv_pricing_label);
        chipPricing = (ChipGroup) view.findViewById(R.id.chip_group_pricing);
        chipFree = (Chip) view.findViewById(R.id.chip_free);
        chipPaid = (Chip) view.findViewById(R.id.chip_paid);
        tilPrice = (TextInputLayout) view.findViewById(R.id.til_edit_price);
        etPrice = (TextInputEditText) view.findViewById(R.id.et_edit_price);
        tvCoverLabel = (TextView) view.findViewById(R.id.tv_cover_label);
        ivCover = (ImageView) view.findViewById(R.id.iv_edit_cover);
        btnReplaceCover = (MaterialButton) view.findViewById(R.id.btn_replace_cover);
        rvGallery = (RecyclerView) view.findViewById(R.id.rv_gallery);
        btnAddGallery = (MaterialButton) view.findViewById(R.id.btn_add_gallery);
        btnSave = (MaterialButton) view.findViewById(R.id.btn_save);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        // Each Intrinsics check below throws if the matching findViewById returned null, which
        // happens when the layout lacks that id.
        MaterialButton button = btnChangeType;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnChangeType");
        }

        // This listener is built from the root view, not from the fragment.
        button.setOnClickListener(new InfoClickListener(view, 0));
        button = btnReplaceCover;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnReplaceCover");
        }

        // A single GtsEditClickListener class serves three buttons. The index selects the action:
        // 0 for replacing the cover, 1 for adding gallery images and 2 for saving.
        button.setOnClickListener(new GtsEditClickListener(this, 0));
        button = btnAddGallery;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAddGallery");
        }

        button.setOnClickListener(new GtsEditClickListener(this, 1));
        Chip paidChip = chipPaid;
        if (paidChip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chipPaid");
        }

        // The pricing chips drive the price field through this listener; bindItem sets their
        // checked state when it fills the form.
        paidChip.setOnCheckedChangeListener(new GtsCheckChangeListener(0, this));
        button = btnSave;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
        }

        button.setOnClickListener(new GtsEditClickListener(this, 2));
        RecyclerView gallery = rvGallery;
        if (gallery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvGallery");
        }

        // Fails fast when the fragment is no longer attached
        gallery.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Drag gestures on the gallery go through EditListReorderCallback, which is handed this
        // fragment so that it can reach the gallery state.
        EditListReorderCallback callback = new EditListReorderCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        gallery = rvGallery;
        if (gallery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvGallery");
        }

        touchHelper.attachToRecyclerView(gallery);
        ProgressBar progressBar = progress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
        }

        // Progress is shown and save is disabled before the load starts, so the form cannot be
        // saved while it is still empty.
        progressBar.setVisibility(View.VISIBLE);
        MaterialButton saveButton = btnSave;
        if (saveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
        }

        saveButton.setEnabled(false);
        // The load runs in the view lifecycle scope, so it is cancelled when the view is destroyed
        // and cannot outlive it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditDataLoader(this, null));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to the destroyed RecyclerView, so the reference is dropped. bindItem
        // builds a fresh adapter on the next load.
        this.galleryAdapter = null;
    }

    /**
     * Returns the text of the checked category chip, stripped of any bracketed suffix and trimmed.
     * It returns "" when no chip is checked or when the checked id does not resolve to a chip.
     */
    public final String getSelectedCategory() {
        ChipGroup group = chipCategories;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chipCategories");
        }

        int checkedId = group.getCheckedChipId();
        if (checkedId == View.NO_ID) {
            return "";
        }

        group = chipCategories;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chipCategories");
        }

        Chip chip = (Chip) group.findViewById(checkedId);
        if (chip != null) {
            CharSequence chipText = chip.getText();
            if (chipText != null) {
                String label = chipText.toString();
                // Keep only the part before the first " ("
                int parenIndex = StringsKt.indexOf(label, " (", 0, false);
                if (parenIndex != -1) {
                    label = label.substring(0, parenIndex);
                }

                return StringsKt.trim(label).toString();
            }
        }

        return "";
    }

    /**
     * Decodes the image behind uri, caps its size, re-encodes it as JPEG and returns the bytes as
     * Base64 text. Any open or decode failure surfaces as an IOException.
     */
    public static final String encodeImage(GtsEditFragment fragment, Uri uri) throws IOException {
        InputStream stream = fragment.requireContext().getContentResolver().openInputStream(uri);
        // ContentResolver.openInputStream can return null instead of throwing, so null is turned
        // into the same IOException as a failed decode.
        if (stream == null) {
            throw new IOException("\u65e0\u6cd5\u6253\u5f00\u56fe\u7247");
        }

        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        stream.close();
        // A file that does not decode as an image fails the same way.
        if (bitmap == null) {
            throw new IOException("\u65e0\u6cd5\u6253\u5f00\u56fe\u7247");
        }
        // Scale down so that neither side exceeds 1920 px
        if (bitmap.getWidth() > 1920 || bitmap.getHeight() > 1920) {
            // The smaller of the two ratios is used so that both sides fit and the aspect ratio is
            // kept. For example, 4000x3000 gives min(0.48, 0.64) = 0.48, which yields 1920x1440,
            // and 3840x2160 becomes 1920x1080. The casts truncate toward zero.
            float scale = Math.min((float) 1920 / (float) bitmap.getWidth(), (float) 1920 / (float) bitmap.getHeight());
            int newW = (int) ((float) bitmap.getWidth() * scale);
            int newH = (int) ((float) bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is saved at quality 85 in JPEG, which has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output into lines, and that text is what callers receive.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Reads the pricing part of the form as a pair of mode and price. The "characters" type yields
     * (null, null), which matches bindItem hiding the pricing widgets for that type.
     */
    public static final Pair<String, Integer> resolveTypeAndPrice(GtsEditFragment fragment) {
        String itemType = fragment.type;
        if (itemType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
        }

        if (Intrinsics.areEqual(itemType, "characters")) {
            return new Pair(null, null);
        } else {
            Chip paidChip = fragment.chipPaid;
            if (paidChip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chipPaid");
            }

            // The paid chip alone decides the mode. Whenever that chip is not checked, the mode is
            // "free" and the price is null.
            boolean isPaid = paidChip.isChecked();
            String pricingMode = isPaid ? "paid" : "free";
            Integer priceCans = null;
            if (isPaid) {
                TextInputEditText priceField = fragment.etPrice;
                if (priceField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etPrice");
                }

                // toIntOrNull gives null for empty or non-numeric text. For example, "12" yields
                // ("paid", 12), while "" or "abc" yields ("paid", null).
                priceCans = StringsKt.toIntOrNull(String.valueOf(priceField.getText()));
            }

            return new Pair(pricingMode, priceCans);
        }
    }

    /**
     * Fills every form section from one loaded item: the type badge, title, description, cover
     * label and image, and categories. It then sets pricing and rebuilds the gallery adapter. It
     * touches view fields, so it must run only while the view exists.
     */
    public static final void bindItem(GtsEditFragment fragment, GtsItemDetailForEdit detail) {
        TextView badge = fragment.tvTypeBadge;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTypeBadge");
        }

        String itemType = detail.type;
        String text;
        switch (itemType) {
            case "extensions":
                text = "\u63d2\u4ef6";
                break;
            case "themes":
                text = "\u4e3b\u9898";
                break;
            case "worlds":
                text = "\u4e16\u754c\u4e66";
                break;
            case "presets":
                text = "\u9884\u8bbe";
                break;
            case "characters":
                text = "\u89d2\u8272\u5361";
                break;
            default:
                // Any type key outside the five known ones is shown on the badge as the raw key.
                text = itemType;
        }

        badge.setText(text);
        TextInputEditText field = fragment.etTitle;
        if (field == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etTitle");
        }

        field.setText(detail.name);
        field = fragment.etDesc;
        if (field == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etDesc");
        }

        field.setText(detail.description);
        TextView coverLabel = fragment.tvCoverLabel;
        if (coverLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCoverLabel");
        }

        // This re-reads detail.type, the same value used for the badge. itemType keeps this value
        // and is reused for the category loader and the pricing branch.
        itemType = detail.type;
        String coverText;
        switch (itemType) {
            case "extensions":
                coverText = "\u4e3b\u56fe\uff08\u63d2\u4ef6\u6587\u4ef6 ZIP\uff09";
                break;
            case "themes":
                coverText = "\u4e3b\u56fe\uff08\u4e3b\u9898\u8d44\u6e90 JSON\uff09";
                break;
            case "worlds":
                coverText = "\u4e3b\u56fe\uff08\u4e16\u754c\u4e66\u6587\u4ef6 JSON\uff09";
                break;
            case "presets":
                coverText = "\u4e3b\u56fe\uff08\u9884\u8bbe\u6587\u4ef6 JSON\uff09";
                break;
            case "characters":
                coverText = "\u4e3b\u56fe\uff08\u89d2\u8272\u5361\u6587\u4ef6\uff09";
                break;
            default:
                // An unknown type gets the base cover label with no file-kind suffix.
                coverText = "\u4e3b\u56fe";
        }

        coverLabel.setText(coverText);
        String coverUrl = detail.image;
        // A null or blank image URL skips loading, so ivCover keeps whatever it showed before.
        if (coverUrl != null && !StringsKt.isBlank(coverUrl)) {
            RequestBuilder<Drawable> builder = Glide.with(fragment).load(coverUrl);
            ImageView cover = fragment.ivCover;
            if (cover == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCover");
            }

            builder.into(cover);
        }

        // Categories load asynchronously in the view lifecycle scope. The loader is given the item
        // type and the item's current category, so that category can be preselected when the chips
        // arrive.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryChipLoader(itemType, fragment, detail.category, null));
        View target;
        // Pricing has three cases. "characters" hides the label, chips and price field. Paid
        // checks the paid chip and shows the price. Every other mode, including null, checks the
        // free chip and hides the price field.
        if (itemType.equals("characters")) {
            target = fragment.tvPricingLabel;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPricingLabel");
            }

            target.setVisibility(View.GONE);
            target = fragment.chipPricing;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chipPricing");
            }

            target.setVisibility(View.GONE);
            target = fragment.tilPrice;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
            }

            target.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(detail.pricingMode, "paid")) {
            Chip paidChip = fragment.chipPaid;
            if (paidChip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chipPaid");
            }

            paidChip.setChecked(true);
            target = fragment.tilPrice;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
            }

            target.setVisibility(View.VISIBLE);
            TextInputEditText priceField = fragment.etPrice;
            if (priceField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etPrice");
            }

            String priceText;
            Integer priceCans = detail.priceCans;
            // A null price shows as an empty field rather than the text "null".
            if (priceCans == null || (priceText = priceCans.toString()) == null) {
                priceText = "";
            }

            priceField.setText(priceText);
        } else {
            Chip freeChip = fragment.chipFree;
            if (freeChip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chipFree");
            }

            freeChip.setChecked(true);
            target = fragment.tilPrice;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
            }

            target.setVisibility(View.GONE);
        }

        // The order list is cleared and refilled in place because the field is final. The adapter
        // receives its own mutable copy from toMutableList, so the adapter list and the order list
        // are separate lists.
        GalleryEdits draft = fragment.galleryItems;
        draft.order.clear();
        draft = fragment.galleryItems;
        draft.order.addAll(detail.gallery);
        // The two GtsEditImageActionDialog instances differ only by index, 0 or 1, and are passed
        // as the adapter's two per-image callbacks.
        ImageListAdapter adapter = fragment.galleryAdapter = new ImageListAdapter((ArrayList) CollectionsKt.toMutableList(detail.gallery), new GtsEditImageActionDialog(fragment, 0), new GtsEditImageActionDialog(fragment, 1));
        RecyclerView gallery = fragment.rvGallery;
        if (gallery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvGallery");
        }

        gallery.setAdapter(adapter);
    }
}
