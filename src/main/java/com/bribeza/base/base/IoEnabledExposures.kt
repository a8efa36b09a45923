package com.bribeza.base.base

// Creates the instance on first use (double-checked locking) and then drops the creator.
open class IoEnabledExposures<T>(creator: () -> T) {

    /**
     * Volatile lets the unlocked first read see an instance set under the lock.
     */
    @Volatile
    private var instance: T? = null

    private var creator: (() -> T)? = creator

    fun get(): T {
        val cached = instance
        if (cached != null) {
            return cached
        }

        return synchronized(this) {
            val current = instance
            if (current != null) {
                current
            } else {
                val created = creator!!()
                instance = created
                // Dropped once the instance is set, so its captures can be collected.
                creator = null
                created
            }
        }
    }
}
