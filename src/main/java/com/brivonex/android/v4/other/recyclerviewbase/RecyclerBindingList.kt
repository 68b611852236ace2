/*
 * Observable, serializable list holder; only assigning a new itemsList notifies bindings, while
 * in-place adds or removes do not.
 */
package com.brivonex.android.v4.other.recyclerviewbase

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

class RecyclerBindingList<T>() : BaseObservable(), Serializable {

 @get:Bindable
    var itemsList: java.util.ArrayList<T> = java.util.ArrayList()
     set(value) {
         field = value
         // generated data binding id of itemsList
         notifyPropertyChanged(63)
     }

}
