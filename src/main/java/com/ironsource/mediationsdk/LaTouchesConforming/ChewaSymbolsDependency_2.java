/*
 * Collects analytics events, enriches them, queues them in memory, moves them to a local database
 * and sends them in batches. Each incoming event is handled on one dedicated handler thread. There
 * it gets session, connection, placement and parameter fields, passes the blocked/allowed type
 * lists, and joins pendingEvents. Depending on the trigger types, batchLimit and minEvents, it is
 * then either flushed to the store or sent together with stored events. pendingEvents and the
 * store are touched under lock, and eventCount and anySent decide when a batch goes out.
 * initialize() must run first, because it creates the thread, list and formatter.
 * RimSourcesBrowsing must then open the store before anything is flushed or sent.
 */
package com.ironsource.mediationsdk.LaTouchesConforming;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.mediationsdk.AlongRotorsAltitude;
import com.ironsource.mediationsdk.WonUndoneApproximation;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.model.ThenCiphersStretching;
import com.ironsource.mediationsdk.utils.SkinTraitsChromaticity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChewaSymbolsDependency_2 implements
    IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.NibMinderDecoration_2 {

  final int defaultMinEvents = 1;

  final int defaultBatchSize = 100;

  final int defaultMaxEvents = 5000;

  /**
   * Added to an event's id when the device reports no connection and the id is a configured
   * none-type, so 12 becomes 90012.
   */
  final int eventIdOffset = 90000;

  /**
   * Upper bound on the length of the "reason" and "ext1" parameters, applied by truncateDefault.
   */
  final int maxParamLength = 1024;

  final int defaultDbVersion = 5;

  /**
   * Database opened in RimSourcesBrowsing at defaultDbVersion to hold events that are not yet
   * sent.
   */
  final String dbName = "supersonic_sdk.db";

  final String providerKey = "provider";

  final String placementKey = "placement";
  final private String abtKey = "abt";
  final private String mtKey = "mt";

  String formatterType;

  String appKey;

  /**
   * Passed to the formatter factory each time a formatter is built.
   */
  int storageLimit;

  /**
   * Fallback set for matchesNoneType, consulted only when noneTypes is null or empty; initialize
   * creates it empty.
   */
  Set<Integer> noneTypeSet;

  /**
   * Events accepted on the event thread but not yet moved to the store; guarded by lock whenever
   * the store is read or written.
   */
  private ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> pendingEvents;

  /**
   * Incremented per accepted event, reset to 0 when a batch is sent, and recomputed as stored plus
   * pending after each send result.
   */
  private int eventCount;

  private KiloTaggingCoalescing_2 formatter;

  /**
   * Set once a trigger event arrives so the next batch check sends even below batchLimit; cleared
   * at the start of sendPendingEvents.
   */
  private boolean anySent = false;

  private String sessionId;

  private boolean eventsEnabled = true;

  private int batchLimit = 100;

  private int maxEvents = 5000;

  /**
   * Number of pending events that makes AnonWeeklyNeighbour flush them to the store; at the
   * default of 1, every accepted event is flushed at once.
   */
  private int minEvents = 1;

  private int[] allowedTypes;

  /**
   * When non-empty this list decides the type filter alone and allowedTypes is ignored.
   */
  private int[] blockedTypes;

  /**
   * When non-empty, membership here replaces the subclass shouldSend check for immediate sending.
   */
  private int[] triggerTypes;

  private int[] noneTypes;

  /**
   * Merged into the batch-level data at send time, but only for keys the data does not already
   * have.
   */
  private Map<String, String> commonParams = new HashMap<String, String>();

  /**
   * Copied into each event unless the event already has the key or the key is eventId or
   * timestamp.
   */
  private Map<String, String> eventParams = new HashMap<String, String>();

  private ThenCiphersStretching segment;

  private PickSpecialBaselines_2 eventThread;

  private AlongRotorsAltitude settings;

  private Context context;

  private IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.KiloTaggingCoalescing_2 eventStore;

  private boolean batchEnabled;

  private com.ironsource.mediationsdk.logger.IoEnabledExposures_2 logger;

  private String abtValue = "";

  /**
   * Serialises pendingEvents against reads and writes of the event store between the event thread
   * and sendPendingEvents.
   */
  private final Object lock = new Object();

  // Abstract method declarations.
  protected abstract void processEvent(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event);

  /**
   * Called only for accepted events outside the special types that lack a sessionDepth parameter.
   */
  protected abstract int getSessionDepth(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event);

  /**
   * Used to mark an event as a send trigger only when no trigger types are configured.
   */
  protected abstract boolean shouldSend(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event);

  protected abstract boolean canAssignPlacement(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event);

  /**
   * A non-empty name is attached as "placement" when canAssignPlacement also agrees and the event
   * is not special.
   */
  protected abstract String getPlacementName(int eventId);

  /**
   * When true the event goes to processEvent instead of getting a placement.
   */
  protected abstract boolean isSpecialEvent(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event);

  /**
   * Hook run as the last step of initialize, after the thread, formatter and noneTypeSet exist.
   */
  protected void onInitialized() {
  }

  /**
   * Writes all pending events to the store under appKey and empties the list in one locked step,
   * so an event is neither stored twice nor dropped between the two calls; needs eventStore to be
   * set.
   */
  private void flushEvents() {
    synchronized (lock) {
      eventStore.IoEnabledExposures(pendingEvents, appKey);
      pendingEvents.clear();
    }
  }

  /**
   * Null and empty arrays both count as "not configured".
   */
  private boolean hasItems(int[] ints) {
    return ints != null && ints.length > 0;
  }

  private boolean hasSessionDepth(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    JSONObject params = event.IoEnabledExposures();
    if (params != null && params.has("sessionDepth")) {
      return true;
    }
    return false;
  }

  /**
   * With minEvents 3 and two pending events this is false, so nothing is flushed yet.
   */
  private boolean reachedMinEvents(ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> pendingEvents) {
    return pendingEvents != null && pendingEvents.size() >= minEvents;
  }

  /**
   * Applies only when the connection type is "none" in any case; the configured noneTypes array
   * wins over noneTypeSet.
   */
  private synchronized boolean matchesNoneType(String connectionType, IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    if (!connectionType.equalsIgnoreCase("none")) {
      return false;
    }
    return hasItems(noneTypes) ? containsType(event.PickSpecialBaselines(), noneTypes)
        : noneTypeSet.contains(event.PickSpecialBaselines());
  }

  /**
   * Keeps the first maxLen characters, so a 1500-character value becomes 1024 characters; shorter
   * values are written back unchanged, and any exception leaves the event as it was.
   */
  private void truncateParam(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event, String paramName, int maxLen) {
    JSONObject params = event.IoEnabledExposures();
    if (params != null) {
      if (params.has(paramName)) {
        try {
          String propertyValue = params.optString(paramName, null);
          if (propertyValue != null) {
            int maxLength = Math.min(propertyValue.length(), maxLen);
            String truncatedValue = propertyValue.substring(0, maxLength);
            event.KiloTaggingCoalescing(paramName, truncatedValue);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Adds user fields only when they are positive or non-empty, then the segment name and every
   * custom segment parameter, which overwrite equal keys. One JSONException stops the remaining
   * fields but keeps those already added.
   */
  private void fillUserData(JSONObject eventParams) {
    try {
      if (settings != null) {
        if (settings.KiloTaggingCoalescing() > 0) {
          eventParams.put("age", settings.KiloTaggingCoalescing());
        }
        if (!TextUtils.isEmpty(settings.ChewaSymbolsDependency())) {
          eventParams.put("gen", settings.ChewaSymbolsDependency());
        }
        if (settings.NibMinderDecoration() > 0) {
          eventParams.put("lvl", settings.NibMinderDecoration());
        }
        if (settings.PickSpecialBaselines() != null) {
          eventParams.put("pay", settings.PickSpecialBaselines().get());
        }
        if (settings.IoEnabledExposures() > 0) {
          eventParams.put("iapt", settings.IoEnabledExposures());
        }
        if (settings.AnonWeeklyNeighbour() > 0) {
          eventParams.put("ucd", settings.AnonWeeklyNeighbour());
        }
      }
      if (segment != null) {
        String segmentName = segment.ChewaSymbolsDependency();
        if (!TextUtils.isEmpty(segmentName)) {
          eventParams.put("segmentId", segmentName);
        }
        JSONObject customParams = segment.KiloTaggingCoalescing();
        Iterator<String> customIterator = customParams.keys();
        while (customIterator.hasNext()) {
          String key = customIterator.next();
          eventParams.put(key, customParams.get(key));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * Worked example: an event of type 12 yields 90012.
   */
  private synchronized int computeEventNumber(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    return event.PickSpecialBaselines() + eventIdOffset;
  }

  /**
   * Returns at most limit events, oldest first, from pending and stored events together, and
   * writes any overflow back to the store. If an exception strikes before the result is filled,
   * the empty list makes the caller keep both sources untouched.
   */
  private ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> combineEvents(ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> pendingEvents, ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> storedEvents, int limit) {
    final ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> combinedList = new ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2>();
    try {
      final ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> tempList = new ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2>();
      tempList.addAll(pendingEvents);
      tempList.addAll(storedEvents);
      // sort the tempList by timestamp!
      Collections.sort(tempList, new Comparator<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2>() {
        public int compare(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 s1, IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 s2) {
          // here 2 objects are compared and returned the result.
          return s1.NibMinderDecoration() >= s2.NibMinderDecoration() ? 1 : -1;
        }
      });

      // Example: 3 pending and 5000 stored with limit 5000 gives the 5000 earliest, and the 3
      // latest go back to the store.
      if (tempList.size() <= limit) {
        combinedList.addAll(tempList);
      } else {
        combinedList.addAll(tempList.subList(0, limit));
        final List<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> remainingEvents = tempList.subList(limit, tempList.size());
        eventStore.IoEnabledExposures(remainingEvents, appKey);
      }
    } catch (Exception e) {
      logger.PickSpecialBaselines(IronSourceLogger.IronSourceTag.INTERNAL,
          "CombinedEventList exception: " + e.getMessage(), 3);
    }
    return combinedList;
  }

  /**
   * Types 40, 41, 50, 51 and 52 do not get a connectionType parameter.
   */
  private boolean isRegularType(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    return (event.PickSpecialBaselines() != 40 && event.PickSpecialBaselines() != 41
        && event.PickSpecialBaselines() != 50 && event.PickSpecialBaselines() != 51
        && event.PickSpecialBaselines() != 52);
  }

  /**
   * Besides the five types above, 14, 114, 514 and 140 are also left without an automatic
   * sessionDepth.
   */
  private boolean isNotSpecialType(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    return (event.PickSpecialBaselines() != 14 && event.PickSpecialBaselines() != 114
        && event.PickSpecialBaselines() != 514 && event.PickSpecialBaselines() != 140
        && event.PickSpecialBaselines() != 40 && event.PickSpecialBaselines() != 41
        && event.PickSpecialBaselines() != 50 && event.PickSpecialBaselines() != 51
        && event.PickSpecialBaselines() != 52);
  }

  /**
   * Nothing is sent while batching is disabled; otherwise, with batchLimit 100, the hundredth
   * event or any earlier trigger starts a send.
   */
  private boolean shouldSendBatch() {
    return ((eventCount >= batchLimit) || anySent) && batchEnabled;
  }

  /**
   * Sends stored and pending events in one request, building shared batch data around them, and
   * lets the async callback restore the count or re-store events on failure.
   */
  private void sendPendingEvents() {
    // Cleared first so a trigger that arrives during this send starts a new one later.
    anySent = false;
    ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> eventsToSend;
    synchronized (lock) {
      // Loading, combining and clearing happen under one lock so no event is added to
      // pendingEvents between the read and the clear.
      ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> storedEvents = eventStore.KiloTaggingCoalescing(appKey);
      eventsToSend = combineEvents(pendingEvents, storedEvents, maxEvents);
      // check if combineEvents ran succesfully without exceptions
      if (eventsToSend.size() > 0) {
        // Clear the data from the list
        pendingEvents.clear();
        eventStore.NibMinderDecoration(appKey);
      }
    }
    if (eventsToSend.size() > 0) {
      eventCount = 0;
      // Batch-level data: user fields, then abt and mt, then common params only where their key is
      // still free, so earlier values take precedence.
      JSONObject eventData = com.ironsource.mediationsdk.ClockTorqueCompensation.AnonWeeklyNeighbour.ChewaSymbolsDependency().NibMinderDecoration();
      try {
        fillUserData(eventData);
        String abt = NodesAdvanceSeparated();
        if (!TextUtils.isEmpty(abt)) {
          eventData.put(abtKey, abt);
        }
        String mt = WonUndoneApproximation.CtAlwaysPresenters().ClockTorqueCompensation();
        if (!TextUtils.isEmpty(mt)) {
          eventData.put(mtKey, mt);
        }
        Map<String, String>  paramsMap = NetFamilyElevation();
        if(!paramsMap.isEmpty()){
           for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if(!eventData.has(entry.getKey())){
              eventData.put(entry.getKey(),entry.getValue());
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The formatter turns events and batch data into one payload; its DestGatherRecovery value
      // goes to the adapter alongside it.
      String eventsToSave = formatter.IoEnabledExposures(eventsToSend, eventData);
      IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.DestGatherRecovery_2 listener = new IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.DestGatherRecovery_2() {
        @Override
        public synchronized void KiloTaggingCoalescing(final ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> events,
            final boolean success) {
          // The result is handled on the event thread so eventCount and the store are updated in
          // the same order as incoming events.
          eventThread.KiloTaggingCoalescing(new Runnable() {
            public void run() {
              // On success the counter is rebuilt from what is still stored plus pending; on
              // failure with a non-null list the events are saved back first, and a failure with a
              // null list changes nothing.
              if (success) {
                ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> storedEvents = eventStore.KiloTaggingCoalescing(appKey);
                eventCount = storedEvents.size() + pendingEvents.size();
              } else if (events != null) {
                logger.PickSpecialBaselines(IronSourceLogger.IronSourceTag.INTERNAL, "Failed to send events", 0);
                eventStore.IoEnabledExposures(events, appKey);
                ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2> storedEvents = eventStore.KiloTaggingCoalescing(appKey);
                eventCount = storedEvents.size() + pendingEvents.size();
              }
            }
          });
        }
      };
      IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.IoEnabledExposures_2 adapter = new IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.IoEnabledExposures_2(listener);
      adapter.execute(eventsToSave, formatter.DestGatherRecovery(), eventsToSend);
    }

  }

  /**
   * Keeps the current formatter, and any server URL set on it, when the type is unchanged.
   */
  private void updateFormatter(String formatterType) {
    // Recreate the formatter when the type changes.
    if (formatter == null || !formatter.SizeSwahiliIncorrect().equals(formatterType)) {
      formatter = IoEnabledExposures_2.KiloTaggingCoalescing(formatterType, storageLimit);
    }
  }


  /**
   * Linear scan; returns false for a null or empty array.
   */
  private boolean containsType(int type, int[] types) {
    boolean result = false;
    if (hasItems(types)) {
      for (int i = 0; i < types.length; i++) {
        if (type == types[i]) {
          result = true;
          break;
        }
      }
    }
    return result;
  }
  private void truncateDefault(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event, String paramName) {
    truncateParam(event, paramName, maxParamLength);
  }

  /**
   * Null events fail. Example with blocked {5} and allowed {7}: type 5 fails, and types 7 and 9
   * both pass, because the allowed list is ignored while a blocked list exists.
   */
  private boolean passesTypeFilter(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    boolean passed = true;
    if (event == null) {
      passed = false;
    } else if (hasItems(blockedTypes)) {
      // Check against blocked types, to see if event should be discarded.
      passed = !containsType(event.PickSpecialBaselines(), blockedTypes);
    } else if (hasItems(allowedTypes)) {
      // Check against allowed types, to see if event should be accepted.
      passed = containsType(event.PickSpecialBaselines(), allowedTypes);
    }
    return passed;
  }


  /**
   * Reads the provider from the event's parameter string; returns "" when it is absent or does not
   * parse as JSON.
   */
  String getProvider(IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    String provider = "";
    try {
      JSONObject params = new JSONObject(event.ChewaSymbolsDependency());
      provider = params.optString(providerKey, "");
    } catch (JSONException e) {
    }
    return provider;
  }
  /**
   * Sends right away on the caller's thread rather than on the event thread.
   */
  public void FullySlashesMedication() {
    sendPendingEvents();
  }

  /**
   * Initializes the event handler.
   */
  void initialize() {
    pendingEvents = new ArrayList<IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2>();
    eventCount = 0;
    formatter = IoEnabledExposures_2.KiloTaggingCoalescing(formatterType, storageLimit);
    // The thread must be started before ChewaSymbolsDependency builds its handler on the thread's
    // looper; posting events needs both steps done.
    eventThread = new PickSpecialBaselines_2(appKey + "EventThread");
    eventThread.start();
    eventThread.ChewaSymbolsDependency();
    logger = com.ironsource.mediationsdk.logger.IoEnabledExposures_2.SlabInsertsYesterday();

    sessionId = SkinTraitsChromaticity.KitPleasePrevents();
    noneTypeSet = new HashSet<Integer>();
    onInitialized();
  }

  /**
   * Getters / Setters
   */

  public void NikeSlashedDispersion(boolean batchEnabled) {
    this.batchEnabled = batchEnabled;
  }

  public void ClockTorqueCompensation(String abtValue) {
    this.abtValue = abtValue;
  }

  public Map<String, String> UltraRefusedDismissed() {
    return eventParams;
  }

   public Map<String, String> NetFamilyElevation() {
    return commonParams;
  }

  public String NodesAdvanceSeparated() {
    return abtValue;
  }

  /**
   * Sets the segment for the events
   */
  public synchronized void BendBurstsAlternatives(ThenCiphersStretching segment) {
    this.segment = segment;
  }

  /**
   * Sets the event types that should not be sent.
   */
  public void EulerProductPredicates(int[] excludedEvents, Context context) {
    // Each type-list setter stores its array in memory and persists it under appKey, and
    // RimSourcesBrowsing later reloads the persisted values.
    blockedTypes = excludedEvents;
    SkinTraitsChromaticity.LimitTouchesPredicate(context, appKey, excludedEvents);
  }

  /**
   * Sets the event types that should be sent.
   */
  public void ChewaSymbolsDependency(int[] eventTypes, Context ctx) {
    this.allowedTypes = eventTypes;
    SkinTraitsChromaticity.SegueContactSynthetic(ctx, appKey, eventTypes);
  }

  /**
   * Sets the event types whose id is offset when there is no connection.
   */
  public void DestGatherRecovery(int[] eventTypes, Context ctx) {
    this.noneTypes = eventTypes;
    SkinTraitsChromaticity.HallStretchPreparation(ctx, appKey, eventTypes);
  }

  /**
   * Sets the event types that trigger sending the pending events.
   */
  public void PickSpecialBaselines(int[] eventTypes, Context ctx) {
    this.triggerTypes = eventTypes;
    SkinTraitsChromaticity.NikeSlashedDispersion(ctx, appKey, eventTypes);
  }

  /**
   * Sets the a specific limit for minimal events number for send.
   *
   */
  public void KiloTaggingCoalescing(int eMinEvents) {
    // Zero or negative values are ignored and the previous limit stays, as in the two setters
    // below.
    if (eMinEvents > 0) {
      this.minEvents = eMinEvents;
    }
  }

  /**
   * Sets the a specific limit for batch send.
   *
   */
  public void ParFieldsExpression(int eBatchEvents) {
    if (eBatchEvents > 0) {
      this.batchLimit = eBatchEvents;
    }
  }

  /**
   * Sets the maximum number of events sent in one request.
   *
   */
  public void IoEnabledExposures(int eMaxEvents) {
    if (eMaxEvents > 0) {
      this.maxEvents = eMaxEvents;
    }
  }

  /**
   * Enables or disables event handling.
   */
  public void SizeSwahiliIncorrect(boolean isEnabled) {
    // While false, events posted to AnonWeeklyNeighbour are dropped before any processing.
    eventsEnabled = isEnabled;
  }

  /**
   * Sets the events server URL.
   */
  public void NibMinderDecoration(String serverUrl, Context ctx) {
    // An empty URL is ignored; otherwise it is persisted, and it is applied at once only if a
    // formatter already exists.
    if (!TextUtils.isEmpty(serverUrl)) {
      if (formatter != null) {
        formatter.AnonWeeklyNeighbour(serverUrl);
      }
      SkinTraitsChromaticity.MsgHeaderUnselected(ctx, appKey, serverUrl);
    }
  }

  /**
   * Sets the events formatter type.
   */
  public void SlabInsertsYesterday(String formatterType, Context ctx) {
    // An empty type is ignored; otherwise it is persisted and the formatter is rebuilt if the type
    // differs.
    if (!TextUtils.isEmpty(formatterType)) {
      this.formatterType = formatterType;
      SkinTraitsChromaticity.ClockTorqueCompensation(ctx, appKey, formatterType);
      updateFormatter(formatterType);
    }
  }

  /**
   * Initializes the event handler.
   */
  public synchronized void RimSourcesBrowsing(Context ctx, AlongRotorsAltitude settings) {
    // The stored formatter type and server URL for appKey replace the in-memory settings before
    // the store is opened.
    formatterType = SkinTraitsChromaticity.MonoDomainPostscript(ctx, appKey, formatterType);
    updateFormatter(formatterType);
    formatter.AnonWeeklyNeighbour(SkinTraitsChromaticity.SkinTraitsChromaticity(ctx, appKey, null));
    eventStore = IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.KiloTaggingCoalescing_2.EulerProductPredicates(
        ctx, dbName, defaultDbVersion);
    // Events queued before the store existed stay in pendingEvents, because AnonWeeklyNeighbour
    // skips flushing while eventStore is null; they are moved to the store here.
    flushEvents();
    // Persisted type lists overwrite whatever was set in memory before this call.
    blockedTypes = SkinTraitsChromaticity.SugarLevelsAggregate(ctx, appKey);
    allowedTypes = SkinTraitsChromaticity.YardsWrittenOverhang(ctx, appKey);
    triggerTypes = SkinTraitsChromaticity.ClearColorsDetermine(ctx, appKey);
    noneTypes = SkinTraitsChromaticity.IdiomFunnelParameters(ctx, appKey);
    this.settings = settings;
    this.context = ctx;
  }

  /**
   * Updates the event params at runtime.
   */
  public void LimitTouchesPredicate(Map<String, String> params) {
    // Later values overwrite earlier ones with the same key.
    eventParams.putAll(params);
  }

   public void MsgHeaderUnselected(Map<String, String> params) {
    commonParams.putAll(params);
  }

  public void SegueContactSynthetic(Map<String, Object> params, int auctionTrial, String fallBack) {
    // auctionTrials is always written into the caller's map; auctionFallback only when non-empty.
    params.put("auctionTrials", auctionTrial);
    if (!TextUtils.isEmpty(fallBack)) {
      params.put("auctionFallback", fallBack);
    }
  }

  /**
   * Posts the work to the event thread, so events are processed one at a time in the order they
   * were submitted; initialize must have run first.
   */
  public synchronized void AnonWeeklyNeighbour(final IoEnabledExposures.SizeSwahiliIncorrect.ChewaSymbolsDependency.ChewaSymbolsDependency_2 event) {
    eventThread.KiloTaggingCoalescing(new Runnable() {
      public void run() {
        if (event == null) {
          return;
        }
        if (eventsEnabled) {
          // Enrichment happens before the type filter, so the filter sees the offset id: a
          // no-connection event of type 12 listed in noneTypes is checked as 90012.
          event.KiloTaggingCoalescing("eventSessionId", sessionId);

          String connectionType = SkinTraitsChromaticity.EulerProductPredicates(context);

          // Add connection type for regular events.
          if (isRegularType(event)) {
            event.KiloTaggingCoalescing("connectionType", connectionType);
          }

          if (matchesNoneType(connectionType, event)) {
            // Offset the event id when there is no connection.
            event.DestGatherRecovery(computeEventNumber(event));
          }
          // Both fields are capped at maxParamLength characters.
          truncateDefault(event, "reason");
          truncateDefault(event, "ext1");

          if (!UltraRefusedDismissed().isEmpty()) {
            for (Map.Entry<String, String> entry : UltraRefusedDismissed().entrySet()) {
              // Values already on the event win, and eventId and timestamp are never taken from
              // eventParams.
              if (!event.IoEnabledExposures().has(entry.getKey()) && !"eventId".equals(entry.getKey()) &&
                  !"timestamp".equals(entry.getKey())) {
                event.KiloTaggingCoalescing(entry.getKey(), entry.getValue());
              }
            }
          }

          if (passesTypeFilter(event)) {

            // Add sessionDepth for applicable events.
            if (isNotSpecialType(event) && !hasSessionDepth(event)) {
              // Only reached when the event has no sessionDepth of its own, so a value set by the
              // caller is kept.
              int sessionDepth = getSessionDepth(event);
              event.KiloTaggingCoalescing("sessionDepth", sessionDepth);
            }

            if (isSpecialEvent(event)) {
              processEvent(event);
            } else if (!TextUtils.isEmpty(getPlacementName(event.PickSpecialBaselines())) && canAssignPlacement(event)) {
              // Add placement to the data.
              event.KiloTaggingCoalescing(placementKey, getPlacementName(event.PickSpecialBaselines()));
            }

            // Add firstSessionTimestamp.
            long firstSessionTimestamp = SkinTraitsChromaticity.JouleFootersImmutable(context);
            // A value of -1 means no first session time is available, and the field is then left
            // out.
            if (firstSessionTimestamp != -1) {
              event.KiloTaggingCoalescing("firstSessionTimestamp", firstSessionTimestamp);
            }

            try {
              // Builds a log line from id, timestamp and the parameter JSON without its opening
              // brace, and prints each comma-separated field on its own line.
              String printableParams = "{" + "\"eventId\":" + event.PickSpecialBaselines() + "," +
                  "\"timestamp\":" + event.NibMinderDecoration() + "," +
                  event.ChewaSymbolsDependency().substring(1);
              logger.PickSpecialBaselines(IronSourceLogger.IronSourceTag.EVENT, printableParams.replace(",", "\n"), 0);
            } catch (Exception e) {
              e.printStackTrace();
            }
            // Only events that pass the type filter are queued and counted.
            pendingEvents.add(event);
            eventCount++;
          }

          // The trigger check also runs for filtered-out events, so a blocked trigger type can
          // still set anySent and cause a flush or send.
          boolean shouldSendInstantly = hasItems(triggerTypes)
              ? containsType(event.PickSpecialBaselines(), triggerTypes)
              : shouldSend(event);
          if (!anySent && shouldSendInstantly) {
            anySent = true;
          }
          // Without a store, events only collect in memory. A send takes priority; otherwise
          // events go to the store once minEvents is reached or on a trigger.
          if (eventStore != null) {
            if (shouldSendBatch()) {
              sendPendingEvents();
            } else if (reachedMinEvents(pendingEvents) || shouldSendInstantly) {
              flushEvents();
            }
          }
        }
      }
    });
  }

  /**
   * Single worker thread whose handler runs posted work in order; ChewaSymbolsDependency must be
   * called after start and before any post.
   */
  private class PickSpecialBaselines_2 extends HandlerThread {
    private Handler handler;

    PickSpecialBaselines_2(String name) {
      super(name);
    }

    void ChewaSymbolsDependency() {
      handler = new Handler(getLooper());
    }

    /**
     * Posting before the handler exists fails, since handler is still null.
     */
    void KiloTaggingCoalescing(Runnable r) {
      handler.post(r);
    }
  }
}
