/*
 * Turns a layout resource id and an inflated root view into the typed binding object for one of
 * this app's 35 data-bound layouts. A static SparseIntArray maps each layout id to a small
 * internal id, and getDataBinder switches on that id. Each case checks the root's tag string and
 * has ViewDataBinding.mapBindings gather the tagged views into an array. It then casts array slots
 * into the binding's constructor, clears tags, links any included binding to its parent, attaches
 * the binding to the root and calls invalidateAll. A null result means this mapper does not handle
 * the layout, and collectDependencies names one further mapper to consult.
 */
package com.melrofen.smilewallpaper.sillywallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.RoundedImageView;
import com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker.StickerView;

import app.binding.ActivityDiyBinding;
import app.binding.AdContentBase;
import app.binding.AdsLayoutBinding;
import app.binding.AdsShimmerNativeFullscreenBinding;
import app.binding.AdsShimmerNativeFullscreenBinding2;
import app.binding.AdsShimmerNativeHomeBinding;
import app.binding.AdsShimmerNativeLargeBinding;
import app.binding.AdsShimmerNativeLargeBinding2;
import app.binding.AdsShimmerNativeSmallBinding;
import app.binding.BackgroundListBinding;
import app.binding.BottomSheetLibraryPhotoBinding2;
import app.binding.DownloadingAltBinding;
import app.binding.DownloadingBinding;
import app.binding.DownloadingDialogBinding;
import app.binding.FragmentStickerBinding;
import app.binding.FragmentWallpaperBinding;
import app.binding.GuideItemBinding;
import app.binding.HomeBinding;
import app.binding.HomeOptionsBinding;
import app.binding.ImageThumbBinding;
import app.binding.ItemAdsBinding;
import app.binding.ItemDiyBinding2;
import app.binding.LanguageBinding;
import app.binding.LanguageItemBinding;
import app.binding.MainBinding;
import app.binding.NativeAdBinding;
import app.binding.OkDialogBinding;
import app.binding.OnboardingBinding;
import app.binding.PermissionBinding;
import app.binding.PreviewBinding;
import app.binding.QuoteListBinding;
import app.binding.RateDialogBinding;
import app.binding.PermissionTextBinding;
import app.binding.SettingsBinding;
import app.binding.AdContentBinding;
import app.binding.VideoBinding;
import app.binding.VideoPreviewBinding;
import app.binding.WallpaperItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: both getDataBinder overloads read only the static table below, so a
 * single instance can serve every inflation. Every case relies on the binding classes exposing
 * mDirtyFlags, setRootTag and invalidateAll to this package, and most also use a root field.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal ids handled in getDataBinder
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(35);

    static {
        // Internal ids run from 1 to 35 with no gaps, and each appears once. Zero is left out
        // because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
        // "not handled". Adding a layout needs a new put here, for example with id 36, and a
        // matching case in the switch. Reusing a number would send two layouts to one case, and
        // that case's exact tag check would then reject one of them.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_diy, 1);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_language, 2);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_main, 3);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_onboarding, 4);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_permission, 5);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_preview, 6);
        // The binding class built for a layout comes only from its switch case, not from anything
        // in this table. For example, activity_result maps to 7, and case 7 constructs a
        // HomeBinding.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_result, 7);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_result_diy, 8);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_setting, 9);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.activity_splash, 10);
        // Ids 11 to 14, like 34 and 35 below, go to cases whose constructor receives just slot 0
        // cast to ShimmerFrameLayout. The inflated root itself must therefore be that view type.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.ads_shimmer_native_fullscreen, 11);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.ads_shimmer_native_home, 12);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.ads_shimmer_native_large, 13);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.ads_shimmer_native_small, 14);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.bottom_sheet_library_photo, 15);
        // Ids 16, 17 and 18 here, and 21 and 22 below, lead to cases with the same shape: five
        // slots, with only slot 4 handed to the constructor.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_apply_success, 16);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_download_fail, 17);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_download_success, 18);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_option_set_wallpaper, 19);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_rate_app, 20);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_request_camera, 21);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.dialog_request_read_write_file, 22);
        // Ids 23 to 26 lead to four cases that differ only in binding class and tag. Each has
        // three slots, with a RecyclerView at 1 and a ProgressBar at 2.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.fragment_bgr, 23);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.fragment_quote, 24);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.fragment_sticker, 25);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.fragment_wallpaper, 26);
        // Ids 27 to 33 cover list and pager item layouts. Several of these cases pass slot 0 into
        // the constructor and store the binding with a keyed tag instead of setRootTag.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_ads, 27);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_diy, 28);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_language, 29);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_native_ads_full_screen, 30);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_on_boarding, 31);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_photo, 32);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.item_wallpaper, 33);
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.shimmer_ads_small, 34);
        // Thirty-five entries match the capacity given to the SparseIntArray, so the table fills
        // without reallocating. SparseIntArray keeps its keys sorted and answers get by binary
        // search, so insertion order here does not affect lookups.
        DataBinderMapperImpl.layoutIdLookup.put(R.layout.shimmer_native_small_have_media, 35);
    }

    /**
     * Returns a freshly built one-element list holding the data binding library's base adapters
     * mapper. Each call allocates a new list and a new mapper, so a caller may keep or change the
     * result without affecting later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below.
        final ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Builds the binding for a layout inflated with one root. The precondition is that view is the
     * root inflated from layoutId and carries the exact tag string its case expects. For a layout
     * in the table, a view with no tag raises RuntimeException and a wrong tag raises
     * IllegalArgumentException. For any other layoutId the view is never read and the result is
     * null. The component argument is passed through to mapBindings and to each constructor
     * without being inspected here.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, int layoutId) {
        // Translate the layout resource id into the internal id used below
        final int internalId = DataBinderMapperImpl.layoutIdLookup.get(layoutId);
        // A value of 0 means layoutId has no entry, because SparseIntArray.get falls back to 0.
        // Such an id skips the tag check entirely and reaches the final return null. A value from
        // 1 to 35 always lands on a case below.
        if (internalId > 0) {
            // The tag is read once, before the switch, so a missing tag raises the same
            // RuntimeException for all 35 layouts before any per-case string comparison runs.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case keeps the same order. It checks the tag, collects views with mapBindings
            // and constructs the binding from cast slots. It then sets the dirty flags, clears
            // tags, links any include and attaches the binding to the root, with invalidateAll
            // always last. Each cast must match the view type at that index in the layout: a
            // mismatch throws ClassCastException here, while an empty slot casts to null and
            // reaches the constructor as null.
            switch (internalId) {
                case 1: {
                    // The string constant is on the left, so a tag that is not a String simply
                    // fails equals instead of throwing. Any other tag, such as one from a
                    // different layout, is rejected, and the received value is quoted in the
                    // message to make the mismatch easy to spot.
                    if (!"layout/activity_diy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_diy is invalid. Received: " + tag);
                    }
                    Object includes = ActivityDiyBinding.sViewsWithIds;
                    // mapBindings returns an Object array of 17 slots, indices 0 to 16. It fills
                    // them with views found by their binding tags and by the ids listed in
                    // sViewsWithIds; null is passed for includes. Slot 0 holds the LinearLayout
                    // root, whose tag is cleared below.
                    Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, ActivityDiyBinding.sViewsWithIds);
                    // The arguments are not in index order. The third argument is slot 5, the
                    // fourth slot 6, and the last is slot 12. Any change to the layout's tagged
                    // views means checking every index here against the constructor's parameter
                    // order, or views will land in the wrong fields.
                    ActivityDiyBinding activityDiyBinding = new ActivityDiyBinding(dataBindingComponent, view, (FrameLayout) mapBindings[1], (AppCompatImageView) mapBindings[2], (RoundedImageView) mapBindings[5], (StickerView) mapBindings[6], (LinearLayout) mapBindings[7], (LinearLayout) mapBindings[13], (LinearLayout) mapBindings[10], (TextView) mapBindings[8], (TextView) mapBindings[14], (AppCompatTextView) mapBindings[3], (TextView) mapBindings[11], (View) mapBindings[9], (RelativeLayout) mapBindings[4], (ViewPager2) mapBindings[16], (View) mapBindings[15], (View) mapBindings[12]);
                    // -1L has all 64 bits of the flag word set. It is assigned before
                    // invalidateAll() runs, which is always the last call before the binding is
                    // returned.
                    activityDiyBinding.mDirtyFlags = -1L;
                    // Tags are cleared on the binding's root field and on slot 0 after mapBindings
                    // has already read them, so the layout tag checked above does not stay on
                    // these views.
                    activityDiyBinding.root.setTag(null);
                    ((LinearLayout) mapBindings[0]).setTag(null);
                    // setRootTag runs before invalidateAll, so the inflated root already refers to
                    // its binding when the full rebind is requested.
                    activityDiyBinding.setRootTag(view);
                    // invalidateAll requests a complete rebind. Because every dirty flag was set
                    // above, the first pass treats every binding expression in the layout as
                    // changed.
                    activityDiyBinding.invalidateAll();
                    return activityDiyBinding;
                }
                case 2: {
                    if (!"layout/activity_language_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                    }
                    Object includes2 = LanguageBinding.sIncludes;
                    // Both sIncludes and sViewsWithIds are passed, because this layout contains an
                    // included layout. Its slot comes back as a binding object rather than a view:
                    // slot 2 is cast to AdsShimmerNativeLargeBinding in the constructor call
                    // below.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, LanguageBinding.sIncludes, LanguageBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings2[5];
                    LinearLayout linearLayout = (LinearLayout) mapBindings2[3];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings2[8];
                    RelativeLayout relativeLayout2 = (RelativeLayout) mapBindings2[4];
                    // Nine slots, 0 to 8. The constructor takes slots 1, 6, 7 and 2 in that order,
                    // and slot 0, a RelativeLayout, is the view cleared after construction.
                    LanguageBinding languageBinding = new LanguageBinding(dataBindingComponent, view, (FrameLayout) mapBindings2[1], (ImageView) mapBindings2[6], (RecyclerView) mapBindings2[7], (AdsShimmerNativeLargeBinding) mapBindings2[2]);
                    languageBinding.mDirtyFlags = -1L;
                    languageBinding.root.setTag(null);
                    ((RelativeLayout) mapBindings2[0]).setTag(null);
                    // The included binding gets a reference to this parent through
                    // mContainingBinding. The null guard lets a binding whose nativeLarge field is
                    // null skip the link instead of throwing NullPointerException.
                    if (languageBinding.nativeLarge != null) {
                        languageBinding.nativeLarge.mContainingBinding = languageBinding;
                    }
                    // Attaching happens only after the include link, so every link is in place
                    // before the root points at the binding and the rebind starts.
                    languageBinding.setRootTag(view);
                    languageBinding.invalidateAll();
                    return languageBinding;
                }
                case 3: {
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    Object includes3 = MainBinding.sViewsWithIds;
                    // Eight slots. Slot 0 is the LinearLayout root and the constructor uses slots
                    // 1 to 7; slot 6 is passed second, ahead of slots 2 to 5.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, MainBinding.sViewsWithIds);
                    MainBinding mainBinding = new MainBinding(dataBindingComponent, view, (FrameLayout) mapBindings3[1], (AppCompatImageView) mapBindings3[6], (ImageView) mapBindings3[2], (TextView) mapBindings3[3], (TextView) mapBindings3[4], (TextView) mapBindings3[5], (ViewPager2) mapBindings3[7]);
                    mainBinding.mDirtyFlags = -1L;
                    mainBinding.root.setTag(null);
                    ((LinearLayout) mapBindings3[0]).setTag(null);
                    mainBinding.setRootTag(view);
                    mainBinding.invalidateAll();
                    return mainBinding;
                }
                case 4: {
                    if (!"layout/activity_onboarding_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                    }
                    Object includes4 = OnboardingBinding.sIncludes;
                    // Thirteen slots, with the included layout at slot 2; the constructor below
                    // casts it to AdContentBase. Slot 0 is a ConstraintLayout.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(dataBindingComponent, view, 13, OnboardingBinding.sIncludes, OnboardingBinding.sViewsWithIds);
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings4[4];
                    // The ViewPager2 at slot 3 is passed last, after the four AppCompatImageView
                    // slots 6 to 9. The slots 10 to 12 are interleaved earlier in the list.
                    OnboardingBinding onboardingBinding = new OnboardingBinding(dataBindingComponent, view, (FrameLayout) mapBindings4[1], (LinearLayout) mapBindings4[5], (LottieAnimationView) mapBindings4[11], (AdContentBase) mapBindings4[2], (TextView) mapBindings4[10], (TextView) mapBindings4[12], (AppCompatImageView) mapBindings4[6], (AppCompatImageView) mapBindings4[7], (AppCompatImageView) mapBindings4[8], (AppCompatImageView) mapBindings4[9], (ViewPager2) mapBindings4[3]);
                    onboardingBinding.mDirtyFlags = -1L;
                    onboardingBinding.root.setTag(null);
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    // The include at slot 2 is exposed as shimmerLayout. It is linked to its
                    // parent only when that field is non-null.
                    if (onboardingBinding.shimmerLayout != null) {
                        onboardingBinding.shimmerLayout.mContainingBinding = onboardingBinding;
                    }
                    onboardingBinding.setRootTag(view);
                    onboardingBinding.invalidateAll();
                    return onboardingBinding;
                }
                case 5: {
                    if (!"layout/activity_permission_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                    }
                    Object includes5 = PermissionBinding.sIncludes;
                    // Fifteen slots, 0 to 14, with the included layout at slot 2; the constructor
                    // below casts it to AdsShimmerNativeLargeBinding.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(dataBindingComponent, view, 15, PermissionBinding.sIncludes, PermissionBinding.sViewsWithIds);
                    AppCompatTextView textView = (AppCompatTextView) mapBindings5[7];
                    AppCompatImageView imageView = (AppCompatImageView) mapBindings5[6];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings5[5];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings5[10];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings5[14];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings5[9];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings5[3];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings5[11];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings5[13];
                    // Only five slots reach the constructor: 1, 8, 12, 2 and 4, in that order.
                    // Slot 0 is the ConstraintLayout whose tag is cleared below.
                    PermissionBinding permissionBinding = new PermissionBinding(dataBindingComponent, view, (FrameLayout) mapBindings5[1], (AppCompatImageView) mapBindings5[8], (AppCompatImageView) mapBindings5[12], (AdsShimmerNativeLargeBinding) mapBindings5[2], (AppCompatTextView) mapBindings5[4]);
                    permissionBinding.mDirtyFlags = -1L;
                    permissionBinding.root.setTag(null);
                    ((ConstraintLayout) mapBindings5[0]).setTag(null);
                    // The field holding the include is adsShimmer here. It is linked to this
                    // binding only when non-null, matching the guard used in every case that has
                    // an include.
                    if (permissionBinding.adsShimmer != null) {
                        permissionBinding.adsShimmer.mContainingBinding = permissionBinding;
                    }
                    permissionBinding.setRootTag(view);
                    permissionBinding.invalidateAll();
                    return permissionBinding;
                }
                case 6: {
                    if (!"layout/activity_preview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                    }
                    Object includes6 = VideoPreviewBinding.sIncludes;
                    // Eight slots cover indices 0 to 7.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, VideoPreviewBinding.sIncludes, VideoPreviewBinding.sViewsWithIds);
                    // The included layout at slot 2 is cast to AdContentBase. The PlayerView at
                    // slot 3 and the ProgressBar at slot 6 sit between the two ImageView slots,
                    // passed as 5 then 4.
                    VideoPreviewBinding videoPreviewBinding = new VideoPreviewBinding(dataBindingComponent, view, (FrameLayout) mapBindings6[1], (ImageView) mapBindings6[5], (ImageView) mapBindings6[4], (PlayerView) mapBindings6[3], (ProgressBar) mapBindings6[6], (AdContentBase) mapBindings6[2], (TextView) mapBindings6[7]);
                    videoPreviewBinding.mDirtyFlags = -1L;
                    videoPreviewBinding.root.setTag(null);
                    ((RelativeLayout) mapBindings6[0]).setTag(null);
                    // The include field is shimmerLayout, as in case 4. It is linked before
                    // setRootTag, like every include link in this method.
                    if (videoPreviewBinding.shimmerLayout != null) {
                        videoPreviewBinding.shimmerLayout.mContainingBinding = videoPreviewBinding;
                    }
                    videoPreviewBinding.setRootTag(view);
                    videoPreviewBinding.invalidateAll();
                    return videoPreviewBinding;
                }
                case 7: {
                    if (!"layout/activity_result_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                    }
                    Object includes7 = HomeBinding.sIncludes;
                    // Six slots. The included layout at slot 2 is again cast to AdContentBase, and
                    // slot 5 is a ShapeableImageView.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, HomeBinding.sIncludes, HomeBinding.sViewsWithIds);
                    HomeBinding homeBinding = new HomeBinding(dataBindingComponent, view, (FrameLayout) mapBindings7[1], (ImageView) mapBindings7[3], (ImageView) mapBindings7[4], (ShapeableImageView) mapBindings7[5], (AdContentBase) mapBindings7[2]);
                    homeBinding.mDirtyFlags = -1L;
                    homeBinding.root.setTag(null);
                    ((LinearLayout) mapBindings7[0]).setTag(null);
                    // This binding names its include field includedBinding. The same
                    // guard-and-link step applies.
                    if (homeBinding.includedBinding != null) {
                        homeBinding.includedBinding.mContainingBinding = homeBinding;
                    }
                    homeBinding.setRootTag(view);
                    homeBinding.invalidateAll();
                    return homeBinding;
                }
                case 8: {
                    if (!"layout/activity_result_diy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_result_diy is invalid. Received: " + tag);
                    }
                    Object includes8 = PreviewBinding.sViewsWithIds;
                    // Six slots with no includes. The constructor takes slots 2 to 5 in order,
                    // while slot 1 holds a RelativeLayout.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, PreviewBinding.sViewsWithIds);
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings8[1];
                    PreviewBinding previewBinding = new PreviewBinding(dataBindingComponent, view, (AppCompatImageView) mapBindings8[2], (RoundedImageView) mapBindings8[3], (TextView) mapBindings8[4], (TextView) mapBindings8[5]);
                    // There is no root.setTag(null) in this case: only the ConstraintLayout in
                    // slot 0 has its tag cleared before setRootTag.
                    previewBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    previewBinding.setRootTag(view);
                    previewBinding.invalidateAll();
                    return previewBinding;
                }
                case 9: {
                    if (!"layout/activity_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    }
                    Object includes9 = SettingsBinding.sViewsWithIds;
                    // Six slots. The constructor takes slot 1 and then the LinearLayouts in the
                    // order 2, 5, 3, 4, so the two middle rows are swapped relative to index
                    // order.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, SettingsBinding.sViewsWithIds);
                    SettingsBinding settingsBinding = new SettingsBinding(dataBindingComponent, view, (AppCompatImageView) mapBindings9[1], (LinearLayout) mapBindings9[2], (LinearLayout) mapBindings9[5], (LinearLayout) mapBindings9[3], (LinearLayout) mapBindings9[4]);
                    settingsBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings9[0]).setTag(null);
                    settingsBinding.setRootTag(view);
                    settingsBinding.invalidateAll();
                    return settingsBinding;
                }
                case 10: {
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    Object includes10 = VideoBinding.sViewsWithIds;
                    // Three slots: 0 is the ConstraintLayout root, 1 is the VideoView handed to
                    // the constructor, and 2 holds a TextView.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VideoBinding.sViewsWithIds);
                    TextView textView = (TextView) mapBindings10[2];
                    VideoBinding splashBinding = new VideoBinding(dataBindingComponent, view, (VideoView) mapBindings10[1]);
                    splashBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings10[0]).setTag(null);
                    splashBinding.setRootTag(view);
                    splashBinding.invalidateAll();
                    return splashBinding;
                }
                case 11: {
                    if (!"layout/ads_shimmer_native_fullscreen_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ads_shimmer_native_fullscreen is invalid. Received: " + tag);
                    }
                    Object includes11 = AdsShimmerNativeFullscreenBinding2.sViewsWithIds;
                    // Eight slots, but the constructor below receives only slot 0, the
                    // ShimmerFrameLayout. Slot 0 is the inflated root itself, so the cast requires
                    // the layout's top view to be a ShimmerFrameLayout.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AdsShimmerNativeFullscreenBinding2.sViewsWithIds);
                    TextView textView = (TextView) mapBindings11[5];
                    ImageView imageView = (ImageView) mapBindings11[3];
                    TextView textView2 = (TextView) mapBindings11[6];
                    AppCompatButton button = (AppCompatButton) mapBindings11[7];
                    TextView textView3 = (TextView) mapBindings11[4];
                    MediaView mediaView = (MediaView) mapBindings11[2];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings11[1];
                    AdsShimmerNativeFullscreenBinding2 adsShimmerNativeFullscreenBinding = new AdsShimmerNativeFullscreenBinding2(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings11[0]);
                    adsShimmerNativeFullscreenBinding.mDirtyFlags = -1L;
                    adsShimmerNativeFullscreenBinding.root.setTag(null);
                    // Instead of setRootTag, the binding is stored under the R.id.dataBinding key
                    // on view. Because this keyed tag is separate from the plain tag, clearing
                    // root's plain tag above leaves the keyed tag in place.
                    view.setTag(R.id.dataBinding, adsShimmerNativeFullscreenBinding);
                    // invalidateAll is still the final step, after the keyed tag is set, as in
                    // every other case.
                    adsShimmerNativeFullscreenBinding.invalidateAll();
                    return adsShimmerNativeFullscreenBinding;
                }
                case 12: {
                    if (!"layout/ads_shimmer_native_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ads_shimmer_native_home is invalid. Received: " + tag);
                    }
                    Object includes12 = AdsShimmerNativeHomeBinding.sViewsWithIds;
                    // Nine slots. Compared with case 11, the MediaView moves to slot 8 and a
                    // LinearLayout takes slot 2, so the two shimmer layouts are not
                    // interchangeable.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, AdsShimmerNativeHomeBinding.sViewsWithIds);
                    TextView textView = (TextView) mapBindings12[4];
                    ImageView imageView = (ImageView) mapBindings12[6];
                    TextView textView2 = (TextView) mapBindings12[5];
                    AppCompatButton button = (AppCompatButton) mapBindings12[7];
                    TextView textView3 = (TextView) mapBindings12[3];
                    MediaView mediaView = (MediaView) mapBindings12[8];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings12[1];
                    LinearLayout linearLayout = (LinearLayout) mapBindings12[2];
                    // As in case 11, slot 0 is the ShimmerFrameLayout root and is the only
                    // constructor argument.
                    AdsShimmerNativeHomeBinding adsShimmerNativeHomeBinding = new AdsShimmerNativeHomeBinding(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings12[0]);
                    adsShimmerNativeHomeBinding.mDirtyFlags = -1L;
                    adsShimmerNativeHomeBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, adsShimmerNativeHomeBinding);
                    adsShimmerNativeHomeBinding.invalidateAll();
                    return adsShimmerNativeHomeBinding;
                }
                case 13: {
                    if (!"layout/ads_shimmer_native_large_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ads_shimmer_native_large is invalid. Received: " + tag);
                    }
                    Object includes13 = AdsShimmerNativeLargeBinding2.sViewsWithIds;
                    // Eight slots, with a plain Button at slot 7 where case 11 has an
                    // AppCompatButton.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AdsShimmerNativeLargeBinding2.sViewsWithIds);
                    TextView textView = (TextView) mapBindings13[4];
                    ImageView imageView = (ImageView) mapBindings13[2];
                    TextView textView2 = (TextView) mapBindings13[5];
                    Button button = (Button) mapBindings13[7];
                    TextView textView3 = (TextView) mapBindings13[3];
                    MediaView mediaView = (MediaView) mapBindings13[6];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings13[1];
                    // The constructor again takes only slot 0, the root ShimmerFrameLayout.
                    AdsShimmerNativeLargeBinding2 adsShimmerNativeLargeBinding = new AdsShimmerNativeLargeBinding2(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings13[0]);
                    adsShimmerNativeLargeBinding.mDirtyFlags = -1L;
                    adsShimmerNativeLargeBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, adsShimmerNativeLargeBinding);
                    adsShimmerNativeLargeBinding.invalidateAll();
                    return adsShimmerNativeLargeBinding;
                }
                case 14: {
                    if (!"layout/ads_shimmer_native_small_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ads_shimmer_native_small is invalid. Received: " + tag);
                    }
                    Object includes14 = AdsShimmerNativeSmallBinding.sViewsWithIds;
                    // This has the same slot layout as case 13: eight slots with the MediaView at
                    // 6 and the Button at 7. Only the tag and the binding class differ.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AdsShimmerNativeSmallBinding.sViewsWithIds);
                    TextView textView = (TextView) mapBindings14[4];
                    ImageView imageView = (ImageView) mapBindings14[2];
                    TextView textView2 = (TextView) mapBindings14[5];
                    Button button = (Button) mapBindings14[7];
                    TextView textView3 = (TextView) mapBindings14[3];
                    MediaView mediaView = (MediaView) mapBindings14[6];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings14[1];
                    AdsShimmerNativeSmallBinding adsShimmerNativeSmallBinding = new AdsShimmerNativeSmallBinding(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings14[0]);
                    adsShimmerNativeSmallBinding.mDirtyFlags = -1L;
                    adsShimmerNativeSmallBinding.root.setTag(null);
                    // The keyed tag is set before invalidateAll, the same pattern used in every
                    // case whose constructor receives slot 0.
                    view.setTag(R.id.dataBinding, adsShimmerNativeSmallBinding);
                    adsShimmerNativeSmallBinding.invalidateAll();
                    return adsShimmerNativeSmallBinding;
                }
                case 15: {
                    if (!"layout/bottom_sheet_library_photo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for bottom_sheet_library_photo is invalid. Received: " + tag);
                    }
                    Object includes15 = BottomSheetLibraryPhotoBinding2.sViewsWithIds;
                    // Five slots with no includes. The constructor takes slots 3, 2, 1 and 4, in
                    // reverse order for the first three.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, BottomSheetLibraryPhotoBinding2.sViewsWithIds);
                    BottomSheetLibraryPhotoBinding2 bottomSheetLibraryPhotoBinding = new BottomSheetLibraryPhotoBinding2(dataBindingComponent, view, (LottieAnimationView) mapBindings15[3], (RecyclerView) mapBindings15[2], (AppCompatTextView) mapBindings15[1], (FrameLayout) mapBindings15[4]);
                    bottomSheetLibraryPhotoBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings15[0]).setTag(null);
                    bottomSheetLibraryPhotoBinding.setRootTag(view);
                    bottomSheetLibraryPhotoBinding.invalidateAll();
                    return bottomSheetLibraryPhotoBinding;
                }
                case 16: {
                    if (!"layout/dialog_apply_success_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_apply_success is invalid. Received: " + tag);
                    }
                    Object includes16 = DownloadingBinding.sViewsWithIds;
                    // Five slots, with only slot 4 given to the constructor. Cases 17, 18, 21 and
                    // 22 repeat this structure with other binding classes and tags, so a change to
                    // one of those dialog layouts must be mirrored only in its own case.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, DownloadingBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings16[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings16[2];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings16[3];
                    // The single argument is the AppCompatTextView at slot 4. Slot 0, the
                    // ConstraintLayout, is cleared just below.
                    DownloadingBinding downloadingBinding = new DownloadingBinding(dataBindingComponent, view, (AppCompatTextView) mapBindings16[4]);
                    downloadingBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings16[0]).setTag(null);
                    downloadingBinding.setRootTag(view);
                    downloadingBinding.invalidateAll();
                    return downloadingBinding;
                }
                case 17: {
                    if (!"layout/dialog_download_fail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_download_fail is invalid. Received: " + tag);
                    }
                    Object includes17 = DownloadingAltBinding.sViewsWithIds;
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, DownloadingAltBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings17[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings17[2];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings17[3];
                    // Same shape as case 16: five slots with slot 4 passed alone.
                    DownloadingAltBinding downloadingAltBinding = new DownloadingAltBinding(dataBindingComponent, view, (AppCompatTextView) mapBindings17[4]);
                    downloadingAltBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings17[0]).setTag(null);
                    downloadingAltBinding.setRootTag(view);
                    downloadingAltBinding.invalidateAll();
                    return downloadingAltBinding;
                }
                case 18: {
                    if (!"layout/dialog_download_success_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_download_success is invalid. Received: " + tag);
                    }
                    Object includes18 = DownloadingDialogBinding.sViewsWithIds;
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, DownloadingDialogBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings18[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings18[2];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings18[3];
                    // Same shape as cases 16 and 17, under its own tag and binding class.
                    DownloadingDialogBinding downloadingDialogBinding = new DownloadingDialogBinding(dataBindingComponent, view, (AppCompatTextView) mapBindings18[4]);
                    downloadingDialogBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings18[0]).setTag(null);
                    downloadingDialogBinding.setRootTag(view);
                    downloadingDialogBinding.invalidateAll();
                    return downloadingDialogBinding;
                }
                case 19: {
                    if (!"layout/dialog_option_set_wallpaper_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_option_set_wallpaper is invalid. Received: " + tag);
                    }
                    Object includes19 = HomeOptionsBinding.sViewsWithIds;
                    // Six slots. Slot 1 is an AppCompatImageView, and slot 2 an AppCompatTextView.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, HomeOptionsBinding.sViewsWithIds);
                    AppCompatImageView imageView = (AppCompatImageView) mapBindings19[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings19[2];
                    // The three LinearLayouts are passed as slots 5, 3 and 4, so the first
                    // constructor parameter maps to the highest index.
                    HomeOptionsBinding homeOptionsBinding = new HomeOptionsBinding(dataBindingComponent, view, (LinearLayout) mapBindings19[5], (LinearLayout) mapBindings19[3], (LinearLayout) mapBindings19[4]);
                    homeOptionsBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings19[0]).setTag(null);
                    homeOptionsBinding.setRootTag(view);
                    homeOptionsBinding.invalidateAll();
                    return homeOptionsBinding;
                }
                case 20: {
                    if (!"layout/dialog_rate_app_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
                    }
                    Object includes20 = RateDialogBinding.sViewsWithIds;
                    // Eleven slots, 0 to 10.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, RateDialogBinding.sViewsWithIds);
                    AppCompatImageView imageView = (AppCompatImageView) mapBindings20[1];
                    LinearLayout linearLayout = (LinearLayout) mapBindings20[4];
                    TextView textView = (TextView) mapBindings20[2];
                    TextView textView2 = (TextView) mapBindings20[3];
                    // The constructor takes slots 5 through 10 in order: five AppCompatImageView
                    // slots followed by a TextView at slot 10.
                    RateDialogBinding rateDialogBinding = new RateDialogBinding(dataBindingComponent, view, (AppCompatImageView) mapBindings20[5], (AppCompatImageView) mapBindings20[6], (AppCompatImageView) mapBindings20[7], (AppCompatImageView) mapBindings20[8], (AppCompatImageView) mapBindings20[9], (TextView) mapBindings20[10]);
                    rateDialogBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings20[0]).setTag(null);
                    rateDialogBinding.setRootTag(view);
                    rateDialogBinding.invalidateAll();
                    return rateDialogBinding;
                }
                case 21: {
                    if (!"layout/dialog_request_camera_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_request_camera is invalid. Received: " + tag);
                    }
                    Object includes21 = PermissionTextBinding.sViewsWithIds;
                    // Same five-slot dialog shape as case 16, with slot 4 the only constructor
                    // argument.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, PermissionTextBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings21[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings21[2];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings21[3];
                    PermissionTextBinding requestCameraDialogBinding = new PermissionTextBinding(dataBindingComponent, view, (AppCompatTextView) mapBindings21[4]);
                    requestCameraDialogBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings21[0]).setTag(null);
                    requestCameraDialogBinding.setRootTag(view);
                    requestCameraDialogBinding.invalidateAll();
                    return requestCameraDialogBinding;
                }
                case 22: {
                    if (!"layout/dialog_request_read_write_file_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_request_read_write_file is invalid. Received: " + tag);
                    }
                    Object includes22 = OkDialogBinding.sViewsWithIds;
                    // The last of the five-slot dialog cases, identical in structure to cases 16
                    // to 18 and 21.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, OkDialogBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) mapBindings22[1];
                    AppCompatTextView textView = (AppCompatTextView) mapBindings22[2];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings22[3];
                    OkDialogBinding okDialogBinding = new OkDialogBinding(dataBindingComponent, view, (AppCompatTextView) mapBindings22[4]);
                    okDialogBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings22[0]).setTag(null);
                    okDialogBinding.setRootTag(view);
                    okDialogBinding.invalidateAll();
                    return okDialogBinding;
                }
                case 23: {
                    if (!"layout/fragment_bgr_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_bgr is invalid. Received: " + tag);
                    }
                    Object includes23 = BackgroundListBinding.sViewsWithIds;
                    // Three slots. Slot 1 is the RecyclerView and slot 2 the ProgressBar, yet the
                    // constructor takes the ProgressBar first.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, BackgroundListBinding.sViewsWithIds);
                    BackgroundListBinding backgroundListBinding = new BackgroundListBinding(dataBindingComponent, view, (ProgressBar) mapBindings23[2], (RecyclerView) mapBindings23[1]);
                    backgroundListBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings23[0]).setTag(null);
                    backgroundListBinding.setRootTag(view);
                    backgroundListBinding.invalidateAll();
                    return backgroundListBinding;
                }
                case 24: {
                    if (!"layout/fragment_quote_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_quote is invalid. Received: " + tag);
                    }
                    Object includes24 = QuoteListBinding.sViewsWithIds;
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, QuoteListBinding.sViewsWithIds);
                    // Identical to case 23 apart from the tag and binding class: slots passed as 2
                    // then 1.
                    QuoteListBinding quoteListBinding = new QuoteListBinding(dataBindingComponent, view, (ProgressBar) mapBindings24[2], (RecyclerView) mapBindings24[1]);
                    quoteListBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings24[0]).setTag(null);
                    quoteListBinding.setRootTag(view);
                    quoteListBinding.invalidateAll();
                    return quoteListBinding;
                }
                case 25: {
                    if (!"layout/fragment_sticker_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
                    }
                    Object includes25 = FragmentStickerBinding.sViewsWithIds;
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, FragmentStickerBinding.sViewsWithIds);
                    // Same three-slot shape as cases 23 and 24.
                    FragmentStickerBinding fragmentStickerBinding = new FragmentStickerBinding(dataBindingComponent, view, (ProgressBar) mapBindings25[2], (RecyclerView) mapBindings25[1]);
                    fragmentStickerBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings25[0]).setTag(null);
                    fragmentStickerBinding.setRootTag(view);
                    fragmentStickerBinding.invalidateAll();
                    return fragmentStickerBinding;
                }
                case 26: {
                    if (!"layout/fragment_wallpaper_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
                    }
                    Object includes26 = FragmentWallpaperBinding.sViewsWithIds;
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, FragmentWallpaperBinding.sViewsWithIds);
                    // The last of the four fragment cases, again passing slot 2 before slot 1.
                    FragmentWallpaperBinding fragmentWallpaperBinding = new FragmentWallpaperBinding(dataBindingComponent, view, (ProgressBar) mapBindings26[2], (RecyclerView) mapBindings26[1]);
                    fragmentWallpaperBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings26[0]).setTag(null);
                    fragmentWallpaperBinding.setRootTag(view);
                    fragmentWallpaperBinding.invalidateAll();
                    return fragmentWallpaperBinding;
                }
                case 27: {
                    if (!"layout/item_ads_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
                    }
                    Object includes27 = ItemAdsBinding.sIncludes;
                    // Only sIncludes is passed, with null for sViewsWithIds, so the three slots
                    // are filled from binding tags and the include list alone. Slot 2 comes back
                    // as an included binding cast to AdContentBase.
                    Object[] mapBindings27 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ItemAdsBinding.sIncludes, null);
                    ItemAdsBinding itemAdsBinding = new ItemAdsBinding(dataBindingComponent, view, (FrameLayout) mapBindings27[1], (AdContentBase) mapBindings27[2]);
                    itemAdsBinding.mDirtyFlags = -1L;
                    // Both the root field and the RelativeLayout in slot 0 have their tags
                    // cleared, as in the other cases that have an include.
                    itemAdsBinding.root.setTag(null);
                    ((RelativeLayout) mapBindings27[0]).setTag(null);
                    // The include field is shimmerInclude here. It is linked to this binding only
                    // when non-null.
                    if (itemAdsBinding.shimmerInclude != null) {
                        itemAdsBinding.shimmerInclude.mContainingBinding = itemAdsBinding;
                    }
                    itemAdsBinding.setRootTag(view);
                    itemAdsBinding.invalidateAll();
                    return itemAdsBinding;
                }
                case 28: {
                    if (!"layout/item_diy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_diy is invalid. Received: " + tag);
                    }
                    Object includes28 = ItemDiyBinding2.sViewsWithIds;
                    // Four slots: slot 0 is a MaterialCardView that is also the root, and slots 1
                    // to 3 are ImageViews.
                    Object[] mapBindings28 = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, ItemDiyBinding2.sViewsWithIds);
                    // The ImageViews are passed as slots 3, 2 and 1, followed by slot 0 itself. A
                    // case that passes slot 0 to its constructor always stores the binding with
                    // view.setTag(R.id.dataBinding, ...) rather than calling setRootTag.
                    ItemDiyBinding2 itemDiyBinding = new ItemDiyBinding2(dataBindingComponent, view, (ImageView) mapBindings28[3], (ImageView) mapBindings28[2], (ImageView) mapBindings28[1], (MaterialCardView) mapBindings28[0]);
                    itemDiyBinding.mDirtyFlags = -1L;
                    itemDiyBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, itemDiyBinding);
                    itemDiyBinding.invalidateAll();
                    return itemDiyBinding;
                }
                case 29: {
                    if (!"layout/item_language_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                    }
                    Object includes29 = LanguageItemBinding.sViewsWithIds;
                    // Five slots. The CardView at slot 1 is cast here, while the constructor uses
                    // slots 4, 0, 2 and 3.
                    Object[] mapBindings29 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, LanguageItemBinding.sViewsWithIds);
                    CardView cardView = (CardView) mapBindings29[1];
                    // The RadioButton at slot 4 comes first, and the root ConstraintLayout at slot
                    // 0 is the second view argument. Slot 0 is passed in, so the keyed tag is set
                    // below.
                    LanguageItemBinding languageItemBinding = new LanguageItemBinding(dataBindingComponent, view, (RadioButton) mapBindings29[4], (ConstraintLayout) mapBindings29[0], (ImageView) mapBindings29[2], (TextView) mapBindings29[3]);
                    languageItemBinding.mDirtyFlags = -1L;
                    languageItemBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, languageItemBinding);
                    languageItemBinding.invalidateAll();
                    return languageItemBinding;
                }
                case 30: {
                    if (!"layout/item_native_ads_full_screen_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_native_ads_full_screen is invalid. Received: " + tag);
                    }
                    Object includes30 = AdsLayoutBinding.sIncludes;
                    // Only two slots: 0 is the FrameLayout root and 1 is the included
                    // AdsShimmerNativeFullscreenBinding. Null is passed for sViewsWithIds, so only
                    // binding tags and the include list fill the array.
                    Object[] mapBindings30 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, AdsLayoutBinding.sIncludes, null);
                    AdsLayoutBinding adsLayoutBinding = new AdsLayoutBinding(dataBindingComponent, view, (FrameLayout) mapBindings30[0], (AdsShimmerNativeFullscreenBinding) mapBindings30[1]);
                    adsLayoutBinding.mDirtyFlags = -1L;
                    adsLayoutBinding.root.setTag(null);
                    // The include is linked to its parent before the keyed tag is set, keeping the
                    // same order as the setRootTag cases with includes.
                    if (adsLayoutBinding.adsShimmer != null) {
                        adsLayoutBinding.adsShimmer.mContainingBinding = adsLayoutBinding;
                    }
                    view.setTag(R.id.dataBinding, adsLayoutBinding);
                    adsLayoutBinding.invalidateAll();
                    return adsLayoutBinding;
                }
                case 31: {
                    if (!"layout/item_on_boarding_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
                    }
                    Object includes31 = GuideItemBinding.sViewsWithIds;
                    // Four slots. The constructor takes slot 1 and then the TextViews at slots 3
                    // and 2, in that order.
                    Object[] mapBindings31 = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, GuideItemBinding.sViewsWithIds);
                    GuideItemBinding guideItemBinding = new GuideItemBinding(dataBindingComponent, view, (ImageView) mapBindings31[1], (TextView) mapBindings31[3], (TextView) mapBindings31[2]);
                    guideItemBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings31[0]).setTag(null);
                    guideItemBinding.setRootTag(view);
                    guideItemBinding.invalidateAll();
                    return guideItemBinding;
                }
                case 32: {
                    if (!"layout/item_photo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
                    }
                    Object includes32 = ImageThumbBinding.sViewsWithIds;
                    // Two slots: 0 is the ConstraintLayout root and 1 is the AppCompatImageView
                    // passed to the constructor.
                    Object[] mapBindings32 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, ImageThumbBinding.sViewsWithIds);
                    ImageThumbBinding imageThumbBinding = new ImageThumbBinding(dataBindingComponent, view, (AppCompatImageView) mapBindings32[1]);
                    imageThumbBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings32[0]).setTag(null);
                    imageThumbBinding.setRootTag(view);
                    imageThumbBinding.invalidateAll();
                    return imageThumbBinding;
                }
                case 33: {
                    if (!"layout/item_wallpaper_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
                    }
                    Object includes34 = WallpaperItemBinding.sViewsWithIds;
                    // Three slots. The ShapeableImageView at slot 1 and the ProgressBar at slot 2
                    // are passed in index order.
                    Object[] mapBindings34 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, WallpaperItemBinding.sViewsWithIds);
                    WallpaperItemBinding wallpaperItemBinding = new WallpaperItemBinding(dataBindingComponent, view, (ShapeableImageView) mapBindings34[1], (ProgressBar) mapBindings34[2]);
                    wallpaperItemBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings34[0]).setTag(null);
                    wallpaperItemBinding.setRootTag(view);
                    wallpaperItemBinding.invalidateAll();
                    return wallpaperItemBinding;
                }
                case 34: {
                    if (!"layout/shimmer_ads_small_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for shimmer_ads_small is invalid. Received: " + tag);
                    }
                    Object includes35 = NativeAdBinding.sViewsWithIds;
                    // Seven slots, 0 to 6. Unlike the other shimmer cases there is no MediaView,
                    // and the Button sits at slot 2.
                    Object[] mapBindings35 = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, NativeAdBinding.sViewsWithIds);
                    TextView textView = (TextView) mapBindings35[5];
                    ImageView imageView = (ImageView) mapBindings35[3];
                    TextView textView2 = (TextView) mapBindings35[6];
                    Button button = (Button) mapBindings35[2];
                    TextView textView3 = (TextView) mapBindings35[4];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings35[1];
                    // The only constructor argument is slot 0, the root ShimmerFrameLayout.
                    NativeAdBinding nativeAdBinding = new NativeAdBinding(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings35[0]);
                    nativeAdBinding.mDirtyFlags = -1L;
                    nativeAdBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, nativeAdBinding);
                    nativeAdBinding.invalidateAll();
                    return nativeAdBinding;
                }
                case 35: {
                    if (!"layout/shimmer_native_small_have_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for shimmer_native_small_have_media is invalid. Received: " + tag);
                    }
                    Object includes36 = AdContentBinding.sViewsWithIds;
                    // Eight slots with the MediaView at 2 and the Button at 7. This is the same
                    // positions as case 11, with a plain Button instead of an AppCompatButton.
                    Object[] mapBindings36 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AdContentBinding.sViewsWithIds);
                    TextView textView = (TextView) mapBindings36[5];
                    ImageView imageView = (ImageView) mapBindings36[3];
                    TextView textView2 = (TextView) mapBindings36[6];
                    Button button = (Button) mapBindings36[7];
                    TextView textView3 = (TextView) mapBindings36[4];
                    MediaView mediaView = (MediaView) mapBindings36[2];
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings36[1];
                    // The binding is built from slot 0 only, then gets the keyed tag and a full
                    // invalidate below, matching cases 11 to 14 and 34.
                    AdContentBinding shimmerNativeSmallHaveMediaBinding = new AdContentBinding(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings36[0]);
                    shimmerNativeSmallHaveMediaBinding.mDirtyFlags = -1L;
                    shimmerNativeSmallHaveMediaBinding.root.setTag(null);
                    view.setTag(R.id.dataBinding, shimmerNativeSmallHaveMediaBinding);
                    shimmerNativeSmallHaveMediaBinding.invalidateAll();
                    return shimmerNativeSmallHaveMediaBinding;
                }
                // For every id in the table this branch is not taken, since the ids 1 to 35 each
                // have a case. It would only be hit if a put were added above without a case. That
                // layout would then get null even though its tag had been checked.
                default:
                    break;
            }
        }
        // Reached only when layoutId has no entry in the table. The view is not inspected on this
        // path, so an untagged view for an unknown layout does not throw.
        return null;
    }

    /**
     * Handles layouts inflated with several root views. It returns null for an empty array, and
     * throws RuntimeException when the layout is in the table and its first view has no tag.
     * Otherwise it returns null, so it never builds a binding for any of the 35 layouts. A null
     * views array throws NullPointerException at the length check.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        // This check must come first, because reading views[0] below would throw
        // ArrayIndexOutOfBoundsException on an empty array.
        if (views.length == 0) {
            return null;
        }
        // The table lookup is evaluated before the tag, so for an unknown layout no view is
        // touched. Only views[0] is checked, and its tag value is never compared against a layout
        // string.
        if (DataBinderMapperImpl.layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Reached for an unknown layout, or for a known layout whose first view carries any tag at
        // all.
        return null;
    }
}
