/*
 * Binds a Fragment's view on first read by calling the binding class's static bind(View) through
 * reflection. The result is cached until the view lifecycle's ON_DESTROY clears it.
 */
package com.velvotec.common.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val mBinding by FragmentBindingDelegate(XBinding::class.java)`: binds the fragment's view on
 * first read (from onViewCreated on) and forgets it when the view is destroyed.
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) :
    ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        // requireView throws when there is no view, so the property can only be read while the
        // fragment's view exists.
        val vb = clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB
        // The observer goes on the current view's lifecycle, so a recreated view gets a fresh
        // binding and its own observer.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = vb
        return vb
    }
}
