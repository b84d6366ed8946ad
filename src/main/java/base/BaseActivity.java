/*
 * Base activity that applies the stored locale, binds getLayoutResId through data binding, then
 * runs setupContent, bindListeners and observerData. Every screen shares one preferences file,
 * which applyLanguage, AdPolicy and the rate dialog all read. It also offers navigation with a
 * slide animation, permission checks and the premium flag.
 */
package base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melrofen.smilewallpaper.sillywallpaper.R;

import java.util.Locale;

import app.binding.RateDialogBase;
import app.util.AdPolicy;
import app.util.PermissionsKt;
import viewmodels.ViewModelComponents;

/**
 * Base of every screen: binds the layout, applies the saved language and runs the content,
 * listener and observer hooks in that order.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate; null before then.
     */
    public T binding;

    public T getBinding() {
        return binding;
    }

    protected abstract int getLayoutResId();

    protected void setupContent() {
    }

    protected void bindListeners() {
    }

    protected void observerData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so resources resolve in
        // the saved language.
        applyLanguage(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        // Lets LiveData used in layout expressions follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        setupContent();
        bindListeners();
        observerData();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super goes to ViewModelComponents, and its result is what view
        // model lookups use.
        return ViewModelComponents.ViewModelFactoryBuilder.fromActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public SharedPreferences preferences() {
        return preferences(this);
    }

    public static SharedPreferences preferences(Context context) {
        // The package name plus "_preferences" with MODE_PRIVATE is the file the framework uses
        // for default preferences, so values written either way agree.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", MODE_PRIVATE);
    }

    /** Applies the language saved under key_language, if any, to this context's resources. */
    public static void applyLanguage(Context context) {
        String code = preferences(context).getString("key_language", null);
        // Without a saved code, the system locale stays.
        if (code == null) return;
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Locale.setDefault also changes the process-wide default, so later formatting follows the
        // chosen language.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public void goBack() {
        finish();
    }

    public void openActivity(Class<?> activityClass, @Nullable Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
        // Takes effect only right after startActivity, giving the slide-in transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /** Camera and photo access, plus the storage pair below Android 13, as the permission screen reads them. */
    public boolean hasAllPermissions() {
        boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // Below Android 13 this needs READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE; from 13
        // on, READ_MEDIA_IMAGES alone. For example, API 30 with read granted but write denied
        // gives false.
        boolean files = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? PermissionsKt.hasMediaPermission(this)
                : PermissionsKt.hasMediaPermission(this) && PermissionsKt.hasStoragePermission(this);
        return camera && files;
    }

    /** The purchase flag; nothing in the app sets it, so it stays false. */
    public boolean isPremium() {
        // Reads is_premium, which is false when unset.
        return AdPolicy.isPremium(this);
    }

    /** Picks the _2 unit of each ad pair, which goes with the premium flag as on the language screen. */
    public boolean isAltFlow() {
        // Returns the same value as isPremium, so both flip together.
        return isPremium();
    }

    /** Shows the five-star rate dialog; any star stores is_rate, and four or five open the store page. */
    public void rateApp(Activity activity) {
        // Inflated with no parent; the dialog supplies the container.
        RateDialogBase rate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_rate_app, null, false);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(rate.getRoot());
        View[] stars = {rate.imgStart1, rate.imgStart2, rate.imgStart3, rate.imgStart4, rate.imgStart5};
        for (int i = 0; i < stars.length; i++) {
            // A fresh constant per pass lets each lambda capture its own rating, from 1 to 5.
            int rating = i + 1;
            stars[i].setOnClickListener(v -> {
                // Tapping star 3 activates stars 1 to 3 and clears 4 and 5.
                for (int j = 0; j < stars.length; j++) stars[j].setActivated(j < rating);
                preferences(activity).edit().putBoolean("is_rate", true).apply();
                dialog.dismiss();
                // The activity passed in, not this one, starts the store page and supplies the
                // preferences.
                if (rating >= 4) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            });
        }
        // Later only closes the dialog and stores nothing, so is_rate stays as it was.
        rate.tvLater.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
