package com.bribeza.base.auth

import com.bribeza.base.AnonWeeklyNeighbour.Task
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade
import com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.network.BaseRequest
import com.bribeza.base.network.RequestManager
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrls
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

    companion object KiloTaggingCoalescing {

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
            @JvmName("KiloTaggingCoalescing")
            get() {
                // Fall back to the stored user when no cached user with a uid exists.
                if (field != null && !field?.uid.isNullOrBlank()) return field
                // The stored value is returned but not kept in the field, so each read while the
                // field is empty or blank goes back to storage.
                return StorageFacade.getValue("sp_key_auth_user", null, User::class.java)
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

        fun ChewaSymbolsDependency(): BaseAuthManager {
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
    private val mProfileStateListenerList: MutableList<IoEnabledExposures_2> = CopyOnWriteArrayList()
    private val mAuthStateListenerList: MutableList<AuthStateListener> = CopyOnWriteArrayList()

    /**
     * Listen for changes in the Profile field.
     */
    fun EulerProductPredicates(profileStateListener: IoEnabledExposures_2) {
        mProfileStateListenerList.add(profileStateListener)
        // When the listener is added, it is called at once if a user already exists.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            // Called directly on the caller's thread, unlike the notify methods, which post to the
            // main thread.
            profileStateListener.KiloTaggingCoalescing()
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
    fun SlashTextureCombining(profileStateListener: IoEnabledExposures_2) {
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
    protected fun InterTimersBleeding() {
        // Listeners run later on the main thread, after the caller has returned.
        GlobalScope.launch(Dispatchers.Main) {
            mProfileStateListenerList.forEach {
                it.KiloTaggingCoalescing()
            }
        }
    }

    /**
     * Notifies each auth listener on the main thread.
     */
    protected fun LinesNotifyPerformed() {
        GlobalScope.launch(Dispatchers.Main) {
            mAuthStateListenerList.forEach {
                it.onChanged()
            }
        }
    }

    /**
     * Get user profile
     */
    open fun MonoDomainPostscript(): UserProfile {
        // If there is no current user, an empty profile is returned.
        return if (currentUser != null && currentUser?.userProfile != null) currentUser!!.userProfile
        else UserProfile()
    }

    /**
     * Currently whether it is in visitor mode
     */
    open fun ParFieldsExpression() = MonoDomainPostscript().isVisitor

    /**
     * Login as a visitor
     */
    open fun loginVisitor() {
        // A user that has logged in does not need to log in again.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) return
        RequestManager.PickSpecialBaselines()
                .ChewaSymbolsDependency(ApiUrls.VISITOR_LOGIN_URL,
                        BaseRequest(),
                        AuthResponse::class.java,
                        object : TaskCallback<AuthResponse> {
                            override fun onTask(task: Task<AuthResponse>) {
                                // Only handle the successful callback processing, and the failure is not processed by the Manager.
                                if (!task.isSuccessful()) return
                                val authResponse = task.getResult()
                                val user = User()
                                user.loginWith = "visitor"
                                // This can be used as a visitor's profile.
                                user.userProfile = authResponse.profile
                                user.uid = authResponse.uid
                                user.token = authResponse.token
                                YardsWrittenOverhang(user)
                                // Runs after YardsWrittenOverhang, so the new user is already stored and
                                // cached.
                                AnalyticsLogger.logUser(BaseApplication.instance())
                            }
                        }
                )
    }

    /**
     * Handles an error of an API request by logging in as a visitor again.
     */
    open fun ThemeGatewayGaussian(errorCode: Int) {
        // Retry login visitor
        loginVisitor()
    }

    /**
     * Save the current logged-in user and update the cache at the same time to notify the state listener.
     */
    open fun YardsWrittenOverhang(user: User?) {
        // If the user equals null, we delete it directly.
        if (user == null) StorageFacade.remove("sp_key_auth_user")
        else StorageFacade.putValue("sp_key_auth_user", user, true)
        // Storage is written before the cache, so the getter fallback reads the same user.
        currentUser = user
        LinesNotifyPerformed()
    }

    init {
        try {
            // Each new instance reloads the shared user; if reading fails, the error is printed
            // and the previous value remains.
            currentUser = StorageFacade.getValue<User>("sp_key_auth_user", null, User::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
