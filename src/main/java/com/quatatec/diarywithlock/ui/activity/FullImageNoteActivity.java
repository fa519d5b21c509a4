/*
 * Shows a note's images full screen in a ViewPager2 and hands the list back to the caller when the
 * back icon is tapped. initViews reads the image list and start position from the intent and feeds
 * the list to an ImageListAdapter. It then wires the back icon, the button, page changes, layout
 * passes and the system back press to helper classes. Those helpers are given this activity, whose
 * fields are public, so they can reach its list, position and first-load flag. onImageClicked
 * returns whatever imageList holds at that time.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.actions.CaseDispatcher;
import app.actions.ImageListAdapter;

import app.ui.base.ThemedBindingActivity;

import app.databinding.ViewPagerScreenBinding;

import handlers.ButtonClickListener;
import handlers.LayoutListener;
import handlers.ObserverCallback;
import handlers.PageChangeCallback;

import helpers.ImageClickListener;

import app.ui.CommonUtils;

import androidx.viewbinding.ViewBinding;
import android.content.Intent;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;

import java.util.ArrayList;

public final class FullImageNoteActivity extends ThemedBindingActivity {
    /**
     * Replaced in initViews by the intent's list, or by a new empty list when that extra is
     * absent, so initViews never leaves it null.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Page to start on, taken from the intent; 0, the first image, when the extra is missing.
     */
    public int selectedPosition;
    /**
     * Starts true; nothing in this file changes it.
     */
    public boolean isFirstLoad = true;
    public ImageListAdapter adapter;

    @Override
    public final ViewBinding createBinding() {
        // Five views are required; id is advanced before each lookup so a missing one is named in
        // the exception. The toolbar is only checked for presence and is not kept in the binding.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131361927;
        AppCompatButton button = (AppCompatButton) c_2.g(view, 2131361927);
        if (button != null) {
            id = 2131362223;
            AppCompatImageView imageView = (AppCompatImageView) c_2.g(view, 2131362223);
            if (imageView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = 2131362591;
                if ((Toolbar) c_2.g(view, 2131362591) != null) {
                    id = 2131362631;
                    AppCompatTextView textView = (AppCompatTextView) c_2.g(view, 2131362631);
                    if (textView != null) {
                        id = 2131362753;
                        ViewPager2 pager = (ViewPager2) c_2.g(view, 2131362753);
                        if (pager != null) {
                            return new ViewPagerScreenBinding(root, button, imageView, textView, pager);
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
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("EXTRA IMAGE LIST");
        imageList = stringArrayListExtra == null ? new ArrayList<>() : stringArrayListExtra;
        selectedPosition = getIntent().getIntExtra("EXTRA POS SELECT IMAGE LIST", 0);
        // The adapter is set on the pager before it gets the list, so the pager has an adapter
        // even when the list is empty.
        adapter = new ImageListAdapter(new ImageClickListener(15), true);
        ((ViewPagerScreenBinding) getBinding()).pager.setAdapter(adapter);
        // The null check always passes here because adapter was just assigned; the adapter
        // receives the same list object that onImageClicked later returns.
        ListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.submitList(imageList);
        }
        ViewPagerScreenBinding binding = (ViewPagerScreenBinding) getBinding();
        // Debounced listeners: the back icon goes to CaseDispatcher case 4, and the button's
        // handler also gets the binding so it can reach the pager.
        CommonUtils.setDebouncedClickListener(binding.imageView, new CaseDispatcher(this, 4));
        CommonUtils.setDebouncedClickListener(binding.button, new ButtonClickListener(0, binding, this));

        ViewPagerScreenBinding pagerBinding = (ViewPagerScreenBinding) getBinding();
        PageChangeCallback pageChangeCallback = new PageChangeCallback(pagerBinding, this);
        ViewPager2 pager = pagerBinding.pager;
        pager.registerOnPageChangeCallback(pageChangeCallback);
        // The page callback and the layout listener both get the binding and this activity; a
        // global layout listener fires on every layout pass until it is removed.
        pager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(1, pagerBinding, this));
        // Bound to this activity's lifecycle, so the back handler is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverCallback(this, 1));
    }

    /** The back icon: the editor gets the image list as it is now (some may have been deleted). */
    public final void onImageClicked() {
        Intent data = new Intent();
        // The result uses the same extra key the screen was started with, so the caller reads the
        // list back under one name.
        data.putStringArrayListExtra("EXTRA IMAGE LIST", imageList);
        setResult(RESULT_OK, data);
        finish();
    }
}
