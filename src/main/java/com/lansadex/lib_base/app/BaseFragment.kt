package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.utils.StatusBarUtils

/**
 * Base of every tab/page: inflates the binding in onCreateView and calls initView once the view
 * exists.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val viewModelClass: Class<VM>? = null,
) : Fragment() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        ViewModelProvider(this)[viewModelClass ?: BaseViewModel::class.java as Class<VM>]
    }

    private var informationFlowLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    /**
     * Pads the view by the status bar's height, so the title sits below it.
     */
    fun setTopView(view: View) {
        view.setPadding(
            view.paddingLeft, view.paddingTop + StatusBarUtils.getStatusBarHeight(requireContext()),
            view.paddingRight, view.paddingBottom
        )
    }

    /**
     * Loads the information-flow ad into the container, once per fragment until its view goes.
     */
    fun initInformationFlowAd(container: FrameLayout) {
        informationFlowLoaded = true
        InformationFlowAd.loadInformationFlowAd(requireActivity(), this, container)
    }

    override fun onDestroyView() {
        if (informationFlowLoaded) {
            informationFlowLoaded = false
            InformationFlowAd.destroyInformationFlowAd(requireActivity(), this)
        }
        super.onDestroyView()
    }
}
