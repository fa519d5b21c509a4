package app.setup.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonImageBinding
import app.databinding.SetupActivityBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.data2.NativeAdLoader
import app.ui.loadImageUrl
import app.ui.setDebouncedClickListener
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import n0.a_2

class AssetPageFragment : BaseBindingFragment<ButtonImageBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonImageBinding {
        return ButtonImageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The image loads only when the host is a KeyboardAwareActivity with a non-null
        // themeConfig; assetPath is resolved inside the app's assets folder.
        binding.apply {
            (requireActivity() as? KeyboardAwareActivity)?.themeConfig?.let { config ->
                imageView.loadImageUrl(T(), "file:///android_asset/${config.assetPath}")
            }
            includeLayout.backButton.setDebouncedClickListener {
                requireActivity().A().d()
            }
            // Outside a SetupActivity, both buttons do nothing.
            secondaryButton.setDebouncedClickListener {
                (requireActivity() as? SetupActivity)?.onAssetPageSkipped()
            }
            button.setDebouncedClickListener {
                (requireActivity() as? SetupActivity)?.apply {
                    // Show the setup fragment inside the activity's fragment container
                    with(a_2(D())) {
                        j()
                        // The container id comes from the activity's binding; the cast throws if
                        // requireBinding() is not a SetupActivityBinding.
                        i(
                            (requireBinding() as SetupActivityBinding).fragmentContainer.id,
                            NativeAdLoader.createPinDialog(forSetup = true)
                        )
                        c(null)
                        e(false)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        applyInsetsListener(binding.root)
    }
}
