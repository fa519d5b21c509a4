/*
 * Shows a theme-selection screen built around a banner, two cards and a footer icon, recolored to
 * match a ThemeSettings. initViews reads whether the screen was opened to change the theme and
 * applies the saved theme. It wires the footer icon and both cards to ThemeClickHandler cases 0 to
 * 2 and observes the folder list through case 3. Last, it hands the folder load to the view
 * model's scope. applyTheme reads every color from the given theme's attributes in a themed
 * context, so the result does not depend on this activity's own theme.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.ui.base.MultiHandler;
import app.ui.base.ThemedBindingActivity;

import bindings.ProgressBinding;

import app.databinding.HomeBannerBinding;

import handlers.ObserverCallback;
import handlers.ProviderFactory;
import handlers.ThemeClickHandler;

import includes.FooterBinding;

import model.ThemeSettings;

import app.observers.FunctionObserver;

import app.backup.AppPreferences;

import app.ui.CommonUtils;

import viewmodel.FolderLoadCoroutine;
import app.data.FolderViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import com.youth.banner.Banner;

import java.util.WeakHashMap;

import n7.x_2;

public final class SelectThemeActivity extends ThemedBindingActivity {
    /**
     * Two lazies with different modes: the view model is built on first use without locking, and
     * the AppPreferences holder with SYNCHRONIZED, so only one instance is created across threads.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, 1));
    public final Object themeRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderFactory(this, 0));

    /**
     * Read from the intent in initViews; when true, the subtitle and value texts get the
     * change-theme strings.
     */
    public boolean changeTheme;
    /**
     * The theme loaded from preferences when the screen opens; null when loadTheme finds none, in
     * which case nothing is applied.
     */
    public ThemeSettings currentTheme;
    public ThemeSettings selectedTheme;

    @Override
    public final ViewBinding createBinding() {
        // Twelve views are required; the progress view and the footer get wrapped in their own
        // bindings as they are found, and id always names the view under check so a missing one is
        // reported by name.
        View view = getLayoutInflater().inflate(2131558437, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131361898;
        Banner banner = (Banner) c_2.g(view, 2131361898);
        if (banner != null) {
            id = 2131361971;
            if ((ConstraintLayout) c_2.g(view, 2131361971) != null) {
                id = 2131361988;
                ConstraintLayout contentLayout = (ConstraintLayout) c_2.g(view, 2131361988);
                if (contentLayout != null) {
                    id = 2131362043;
                    MaterialCardView materialCard = (MaterialCardView) c_2.g(view, 2131362043);
                    if (materialCard != null) {
                        id = 2131362047;
                        CardView cardView = (CardView) c_2.g(view, 2131362047);
                        if (cardView != null) {
                            id = 2131362225;
                            AppCompatImageView avatar = (AppCompatImageView) c_2.g(view, 2131362225);
                            if (avatar != null) {
                                id = 2131362285;
                                View progressView = c_2.g(view, 2131362285);
                                if (progressView != null) {
                                    ProgressBinding progressBinding = new ProgressBinding((ProgressBar) progressView, 12);
                                    id = 2131362286;
                                    View footerView = c_2.g(view, 2131362286);
                                    if (footerView != null) {
                                        FooterBinding footerBinding = FooterBinding.bind(footerView);
                                        id = 2131362647;
                                        AppCompatTextView titleText = (AppCompatTextView) c_2.g(view, 2131362647);
                                        if (titleText != null) {
                                            id = 2131362676;
                                            AppCompatTextView subtitleText = (AppCompatTextView) c_2.g(view, 2131362676);
                                            if (subtitleText != null) {
                                                id = 2131362692;
                                                AppCompatTextView valueText = (AppCompatTextView) c_2.g(view, 2131362692);
                                                if (valueText != null) {
                                                    id = 2131362702;
                                                    AppCompatTextView actionText = (AppCompatTextView) c_2.g(view,
                                                            2131362702);
                                                    if (actionText != null) {
                                                        return new HomeBannerBinding((ConstraintLayout) view, banner,
                                                                contentLayout, materialCard, cardView, avatar,
                                                                progressBinding, footerBinding, titleText,
                                                                subtitleText, valueText, actionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ConstraintLayout constraintLayout = ((HomeBannerBinding) getBinding()).contentLayout;
        MultiHandler multiHandler = new MultiHandler(1);
        // Insets go to the content layout, not the root, through MultiHandler case 1.
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, multiHandler);

        changeTheme = getIntent().getBooleanExtra("extra change theme", false);

        HomeBannerBinding viewBinding = (HomeBannerBinding) getBinding();
        ThemeSettings theme = ((AppPreferences) ((kotlin.Lazy) themeRepository).getValue()).loadTheme();
        currentTheme = theme;
        if (theme != null) {
            // Applied before the click handlers and the folder observer are attached, so the saved
            // colors are in place first.
            applyTheme(theme);
        }

        // Only the change-theme entry replaces these two texts; otherwise they keep what the
        // layout sets.
        if (changeTheme) {
            String string = getString(2131952008);
            viewBinding.subtitleText.setText(string);
            String string2 = getString(2131951890);
            viewBinding.valueText.setText(string2);
        }

        HomeBannerBinding viewBinding2 = (HomeBannerBinding) getBinding();
        // Debounced handlers, each given this activity: case 0 for the footer icon, 1 for the card
        // view and 2 for the material card.
        CommonUtils.setDebouncedClickListener((AppCompatImageView) viewBinding2.footerInclude.footerIcon, new ThemeClickHandler(this, 0));
        CommonUtils.setDebouncedClickListener(viewBinding2.cardView, new ThemeClickHandler(this, 1));
        CommonUtils.setDebouncedClickListener(viewBinding2.materialCard, new ThemeClickHandler(this, 2));

        HomeBannerBinding viewBinding3 = (HomeBannerBinding) getBinding();
        Object lazyViewModel = this.viewModel;
        LiveData folderLiveData = ((FolderViewModel) ((kotlin.Lazy) lazyViewModel).getValue()).folderLiveData;
        ThemeClickHandler folderObserver = new ThemeClickHandler(this, 3);
        // Observed with this activity as owner, so values arrive only while it is started and the
        // observer is dropped when it is destroyed; FunctionObserver wraps ThemeClickHandler case
        // 3.
        folderLiveData.observe(this, new FunctionObserver(1, folderObserver));

        FolderViewModel folderViewModel = (FolderViewModel) ((kotlin.Lazy) lazyViewModel).getValue();
        // FolderLoadCoroutine is handed to x_2.r with the view model's scope, which is cancelled
        // when the view model is cleared; the observer above is attached before this.
        x_2.r(ViewModelKt.getViewModelScope(folderViewModel), null, 0, new FolderLoadCoroutine(folderViewModel, null), 3);
        androidx.activity.OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        ObserverCallback callback = new ObserverCallback(this, 5);
        // Added without a lifecycle owner, so this back handler stays registered until it is
        // removed.
        dispatcher.addCallback(callback);
    }

    public final void applyTheme(ThemeSettings themeSettings) {
        // A null theme leaves every view unchanged.
        if (themeSettings != null) {
            HomeBannerBinding viewBinding = (HomeBannerBinding) getBinding();
            CommonUtils.loadImageUrl(((HomeBannerBinding) getBinding()).avatar, this, themeSettings.getImageUrl());
            // The light-bar setting comes from the theme, not from the activity.
            setLightSystemBars(themeSettings.getLightStatusBar());
            // A ContextThemeWrapper over the theme's resource yields a Theme whose attributes
            // belong to the chosen theme, and each color below is resolved against it.
            Resources.Theme theme = new androidx.appcompat.view.ContextThemeWrapper(this, themeSettings.getThemeRes(this)).getTheme();

            // The button color is shared by the action text and the footer icon filter; each of
            // the other five attributes colors a single view.
            int buttonNormal = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorThemeButton, theme);
            viewBinding.actionText.setTextColor(buttonNormal);
            ((AppCompatImageView) viewBinding.footerInclude.footerIcon).setColorFilter(buttonNormal);

            int textPrimary = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorTextPrimary, theme);
            viewBinding.titleText.setTextColor(textPrimary);

            int textSecondary = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorTextSecondary, theme);
            viewBinding.valueText.setTextColor(textSecondary);

            int background = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorThemeBackground, theme);
            viewBinding.materialCard.setStrokeColor(background);

            int textSub = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorTextSub, theme);
            viewBinding.subtitleText.setTextColor(textSub);

            int surface = c_2.k(this, com.quatatec.diarywithlock.R.attr.colorThemeSurface, theme);
            viewBinding.cardView.setCardBackgroundColor(surface);
        }
    }
}
