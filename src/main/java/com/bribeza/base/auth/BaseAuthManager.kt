package com.bribeza.base.auth

import com.bribeza.base.AnonWeeklyNeighbour.Callback
import com.bribeza.base.AnonWeeklyNeighbour.Task
import com.bribeza.base.ChewaSymbolsDependency.SpStorage
import com.bribeza.base.SizeSwahiliIncorrect.UserSession
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.network.BaseRequest
import com.bribeza.base.network.HttpClient
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrl
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmSynthetic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Maintains the user authentication state inside the application. It saves the authenticated user to storage
 * and notifies the interested components through listeners when the data changes.
 * In visitor mode it requests a visitor account and writes the necessary information to storage.
 */
open class BaseAuthManager {

    companion object {

        /**
         * Volatile so that a thread skipping the lock in instance() sees a fully built object once
         * sInstance is non-null.
         */
        @Volatile
        private var sInstance: BaseAuthManager? = null
        private lateinit var authManager: BaseAuthManager

        /**
         * Held in the companion, so every BaseAuthManager instance shares this one user.
         */
        var currentUser: User? = null
            get() {
                // Fall back to the stored user when no cached user with a uid exists.
                if (field != null && field?.uid!!.isNotBlank()) return field
                // The stored value is returned but not kept in the field, so each read while the
                // field is empty or blank goes back to storage.
                return SpStorage.read("sp_key_auth_user", null, User::class.java)
            }

        /**
         * Get BaseAuthManager singleton, lazy creation
         */
        @JvmSynthetic
        private fun instance(): BaseAuthManager {
            // Checked again inside the lock so two threads racing past the first check create only
            // one instance.
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = BaseAuthManager()
                    }
                }
            }
            return sInstance!!
        }

        fun getAuthManager(): BaseAuthManager {
            // setAuth must run before this, or reading the lateinit property throws
            // UninitializedPropertyAccessException.
            return authManager
        }

        fun setAuth(auth: BaseAuthManager) {
            authManager = auth
        }
    }

    /**
     * Copy-on-write lists let listeners add or remove themselves during a notification; the loop
     * runs over a snapshot.
     */
    private val mProfileStateListenerList: MutableList<ProfileStateListener> = CopyOnWriteArrayList()
    private val mAuthStateListenerList: MutableList<AuthStateListener> = CopyOnWriteArrayList()

    /**
     * Listen for changes in the Profile field.
     */
    fun addProfileStateListener(profileStateListener: ProfileStateListener) {
        mProfileStateListenerList.add(profileStateListener)
        // When the listener is added, it is called at once if a user already exists.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            // Called directly on the caller's thread, unlike the notify methods, which post to the
            // main thread.
            profileStateListener.onChanged()
        }
    }

    /**
     * Listen for changes in the authentication information field.
     */
    fun addAuthStateListener(authStateListener: AuthStateListener) {
        mAuthStateListenerList.add(authStateListener)
        // When the listener is added, it is called at once if a user already exists.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            authStateListener.onChanged()
        }
    }

    /**
     * Remove listener
     */
    fun removeProfileStateListener(profileStateListener: ProfileStateListener) {
        mProfileStateListenerList.remove(profileStateListener)
    }

    /**
     * Remove listener
     */
    fun removeAuthStateListener(authStateListener: AuthStateListener) {
        mAuthStateListenerList.remove(authStateListener)
    }

    /**
     * Notifies each profile listener on the main thread.
     */
    protected fun notifyProfileStateChanged() {
        // Listeners run later on the main thread, after the caller has returned.
        GlobalScope.launch(Dispatchers.Main) {
            mProfileStateListenerList.forEach {
                it.onChanged()
            }
        }
    }

    /**
     * Notifies each auth listener on the main thread.
     */
    protected fun notifyAuthStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            mAuthStateListenerList.forEach {
                it.onChanged()
            }
        }
    }

    /**
     * Get user profile
     */
    open fun userProfile(): UserProfile {
        // If there is no current user, an empty profile is returned.
        return if (currentUser != null && currentUser?.userProfile != null) currentUser!!.userProfile
        else UserProfile()
    }

    /**
     * Currently whether it is in visitor mode
     */
    open fun isVisitor() = userProfile().isVisitor

    /**
     * Login as a visitor
     */
    open fun loginVisitor() {
        // A user that has logged in does not need to log in again.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) return
        HttpClient.getInstance()
                .post(ApiUrl.VISITOR_LOGIN,
                        BaseRequest(),
                        AuthResponse::class.java,
                        object : Callback<AuthResponse> {
                            override fun onResult(task: Task<AuthResponse>) {
                                // Only handle the successful callback processing, and the failure is not processed by the Manager.
                                if (!task.isSuccess) return
                                val authResponse = task.data()
                                val user = User()
                                user.loginWith = "visitor"
                                // This can be used as a visitor's profile.
                                user.profile = authResponse.profile
                                user.uid = authResponse.uid
                                user.token = authResponse.token
                                updateUser(user)
                                // Runs after updateUser, so the new user is already stored and
                                // cached.
                                UserSession.onVisitorLogin(BaseApplication.instance())
                            }
                        }
                )
    }

    /**
     * Handles an error of an API request by logging in as a visitor again.
     */
    open fun onError(errorCode: Int) {
        // Retry login visitor
        loginVisitor()
    }

    /**
     * Save the current logged-in user and update the cache at the same time to notify the state listener.
     */
    open fun updateUser(user: User?) {
        // If the user equals null, we delete it directly.
        if (user == null) SpStorage.remove("sp_key_auth_user")
        else SpStorage.write("sp_key_auth_user", user, true)
        // Storage is written before the cache, so the getter fallback reads the same user.
        currentUser = user
        notifyAuthStateChanged()
    }

    init {
        try {
            // Each new instance reloads the shared user; if reading fails, the error is printed
            // and the previous value remains.
            currentUser = SpStorage.read<User>("sp_key_auth_user", null, User::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
