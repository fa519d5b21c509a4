/*
 * Shows a setup page with an image from the app's assets and three actions: back, skip and
 * continue. The image path comes from the host's themeConfig, so nothing loads unless the host is
 * a KeyboardAwareActivity with a config set. Skip and continue do something only when the host is
 * a SetupActivity. Skip hands control to that activity. Continue swaps this page for a
 * SetupFragment in the activity's container and keeps this page on the back stack.
 */
package app.setup.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonImageBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.data.NativeAdLoader
import app.biometric.SetupFragment
import app.ui.loadImageUrl
import app.ui.setDebouncedClickListener
import com.quatatec.diarywithlock.ui.activity.SetupActivity

class AssetPageFragment : BaseBindingFragment<ButtonImageBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonImageBinding {
        return ButtonImageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.apply {
            (requireActivity() as? KeyboardAwareActivity)?.themeConfig?.let { config ->
                imageView.loadImageUrl(requireContext(), "file:///android_asset/${config.assetPath}")
            }
            includeLayout.backButton.setDebouncedClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            secondaryButton.setDebouncedClickListener {
                (requireActivity() as? SetupActivity)?.onAssetPageSkipped()
            }
            button.setDebouncedClickListener {
                (requireActivity() as? SetupActivity)?.apply {
                    // Show the setup fragment inside the activity's fragment container
                    with(supportFragmentManager.beginTransaction()) {
                        setReorderingAllowed(true)
                        // The container id comes from the activity's binding.
                        replace(
                            binding.insetsLayout.id,
                            SetupFragment().apply { arguments = NativeAdLoader.createPinDialog(forSetup = true).arguments }
                        )
                        // Adding the transaction to the back stack means pressing back on the
                        // SetupFragment returns to this page instead of leaving the step.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        applyInsetsListener(binding.root)
    }
}
