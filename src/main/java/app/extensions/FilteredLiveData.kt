package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Follows source, passing on only the values for which predicate is true.
 */
class FilteredLiveData<T>(source: LiveData<T>, predicate: (T) -> Boolean) : MediatorLiveData<T>() {
    init {
        // Rejected values are dropped, not queued. The last accepted value stays current.
        addSource(source) { if (predicate(it)) value = it }
    }
}
