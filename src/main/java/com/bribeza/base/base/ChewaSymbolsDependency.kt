package com.bribeza.base.base

// Creates the instance from the argument on first use (double-checked locking) and then drops the creator.
open class ChewaSymbolsDependency<T, A>(creator: (A) -> T) {

    /**
     * Volatile lets the unlocked first read see an instance set under the lock.
     */
    @Volatile
    private var instance: T? = null

    private var creator: ((A) -> T)? = creator

    fun get(arg: A): T {
        val cached = instance
        if (cached != null) {
            return cached
        }

        return synchronized(this) {
            val current = instance
            if (current != null) {
                current
            } else {
                // Only the first call's arg reaches the creator; later args are ignored.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
