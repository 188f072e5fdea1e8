/*
 * Gives every screen fragment one fixed order of hooks that subclasses override: injection on
 * attach, observer binding on create, view setup after inflation, loading on resume and view
 * cleanup after the view is torn down. The view model comes from the injected factory on first
 * use, so any hook from onCreate on may read it.
 */
package com.lanmevik.compexcoach.screens.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.lanmevik.compexcoach.di.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

/**
 * Base screen part that injects its factory, inflates layoutResource and gets its VM from the
 * factory. Observers are bound once per fragment (bindValues), views each time they are built
 * (buildView, bindEvents); load runs on every resume.
 */
abstract class BaseFragment<VM : ViewModel>(private val vmClass: Class<VM>) : Fragment() {

    /**
     * Must be set before viewModel is first read, because the lazy delegate reads it only at that
     * moment.
     */
    lateinit var viewModelFactory: ViewModelFactory<VM>

    /**
     * Resolved on first read and scoped to this fragment, so later reads and a rebuilt view get
     * the same instance.
     */
    val viewModel: VM by lazy { ViewModelProviders.of(this, viewModelFactory).get(vmClass) }

    abstract val layoutResource: Int

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the factory is set before onCreate calls bindValues,
        // which may read viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindValues()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResource, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildView()
        bindEvents()
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun bindValues() {}

    open fun buildView() {}

    open fun bindEvents() {}

    open fun load() {}

    open fun clearViewCache() {}
}
