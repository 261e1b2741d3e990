package com.tellenia.app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenia.app.base.fragment.Inflate

/**
 * Bottom sheet whose content is the layout of the binding class [VB], inflated with the function
 * given to the constructor. Subclasses put their setup in [onDialogCreated].
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: Inflate<VB>,
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    @get:JvmName("requireViewBinding")
    val viewBinding: VB get() = _binding!!

    /**
     * The same binding as [viewBinding], in the getter form some sheets use.
     */
    fun getViewBinding(): VB = viewBinding

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate.invoke(inflater, container, false)
        return viewBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDialogCreated(view, savedInstanceState)
    }

    /**
     * Runs once the sheet's view exists; the binding is ready here.
     */
    protected open fun onDialogCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
