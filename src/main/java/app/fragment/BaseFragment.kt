/*
 * Base fragment that inflates getLayoutId through data binding in onCreateView and ties the
 * binding to the view lifecycle. Once the view exists it calls setupViews, then observeData. View
 * models come from a factory built over the default one.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelComponents

/**
 * Base of every bound fragment: inflates the layout, then runs the setup and observe hooks.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    open fun observeData() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.ViewModelFactoryBuilder.fromFragment(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's owner is used rather than the fragment's, so bound LiveData stops when the
        // view is destroyed while the fragment stays on the back stack.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    fun openActivity(activityClass: Class<*>, extras: Bundle?) {
        startActivity(Intent(requireContext(), activityClass).apply { extras?.let { putExtras(it) } })
    }
}
