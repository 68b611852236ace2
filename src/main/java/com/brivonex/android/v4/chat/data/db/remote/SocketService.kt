/*
 * Keeps one process-wide Socket.IO connection to the chat backend and routes its events.
 * getInstance builds the single SocketService, whose init block sets up a websocket-only client
 * with reconnection and token auth; connect() then clears and re-registers every listener. Most
 * incoming events for chat, cafe club, audio/video calls, popups and speed dates are cast to
 * JSONObject on the socket thread and handed to handler functions in a supervisor coroutine scope.
 * The emit and request methods send events and process their acks the same way. Callers must set
 * the listener interfaces before events that read them arrive.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.io.http.Backend
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.http.rest.listeners.headerForSocket
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v4.chat.data.AudioVideoChatServiceInterface
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.MessageDelivery
import com.brivonex.android.v4.chat.data.db.entity.MessageSeen
import com.brivonex.android.v4.chat.data.db.entity.Typing
import com.brivonex.android.v4.chat.data.db.entity.payload.MissedMessageEvent
import com.brivonex.android.v4.chat.data.db.repository.GroupInfoRepository
import com.brivonex.android.v4.chat.data.db.repository.MessageRepository
import com.brivonex.android.v4.chat.data.db.repository.UserLastSeenRepo
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.genericpopup.listener.GenericPopupSocketEventListener
import com.brivonex.android.v4.genericpopup.model.Acknowledgement
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.other.SocketConnectionServiceInterface
import com.brivonex.android.v4.other.TMCafeAndSpeedDateSocketInterface
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.tmcafe.db.dao.TMCafeUserDao
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptOrEndRequest
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartRequest
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeDateRequestResponse
import com.brivonex.android.v4.tmcafe.model.TmCafe

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URI
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Listener properties are declared after the init block, so they are only assigned once
 * construction finishes; connect() must therefore run on a fully built instance, never from init.
 */
class SocketService {
  lateinit var socket: Socket
  /**
   * The repositories and DAO come from the application container when the object is built, so the
   * application instance must exist before the first getInstance call.
   */
  internal val messageRepo: MessageRepository = BrivoNexApplication.getInstance().appContainer.messageRepo
  internal val userLastSeenRepo: UserLastSeenRepo = BrivoNexApplication.getInstance().appContainer.userLastSeenRepo
  private val groupRepo: GroupInfoRepository = BrivoNexApplication.getInstance().appContainer.groupInfoRepo

  internal val tmCafeDao: TMCafeUserDao = BrivoNexApplication.getInstance().appDatabase.tmCafeUserDao()
  /**
   * Each lateinit listener must be set through its setter before an event that reads it arrives;
   * reading one that was never set throws UninitializedPropertyAccessException.
   */
  lateinit var tmCafeInterface: TMCafeAndSpeedDateSocketInterface
  private val userConfig: UserConfig? = BrivoNexApplication.getInstance()
    ?.appState
    ?.userConfig

  lateinit var socketConnectionInterface: SocketConnectionServiceInterface

  /**
   * No dispatcher is given, so plain launch calls run on Dispatchers.Default; the SupervisorJob
   * keeps one failed handler coroutine from cancelling the others.
   */
  private val scope = CoroutineScope(
    SupervisorJob()
  )

  lateinit var genericPopUpInterFace: GenericPopupSocketEventListener
  lateinit var  avCallingInterface: AudioVideoChatServiceInterface

  companion object {
    /**
     * Volatile makes the assignment in getInstance visible to other threads, which the unlocked
     * first null check relies on.
     */
    @Volatile
    private var instance: SocketService? = null

    fun getInstance(): SocketService {

      // The outer check skips the lock once the instance exists; the inner check stops a second
      // thread that waited on the lock from building another instance.
      if (instance == null) {
        synchronized(SocketService::class.java) {
          if (instance == null) { // Double-checked locking
            // The cafe-table clear runs on its own IO scope and is not awaited, so it may still be
            // running while the constructor below builds the socket.
            CoroutineScope(Dispatchers.IO).launch {
              deleteCafeTableData()
            }
            instance = SocketService()
          }
        }
      }
      return instance as SocketService
    }
  }

  init {
    try {
      // If building the socket throws, the exception is logged and rethrown, so no instance is
      // stored and the next `getInstance()` tries again.
      val uri = URI.create(Backend.socketUrl("https://chat.example/"))
      // Websocket is the only transport and upgrading is off, so no long-polling handshake happens
      // first. Reconnect delays start near 1 s and roughly double per attempt, each varied by up
      // to half either way, never above 10 s; for example the first retry falls between 0.5 and
      // 1.5 s. After 10 failed attempts the client stops retrying.
      val options = IO.Options.builder()
        // IO factory options
        .setTransports(arrayOf("websocket"))
        .setUpgrade(false)
        .setRememberUpgrade(false)
        // IO connection options
        .setReconnection(true)
        .setReconnectionAttempts(10)
        .setReconnectionDelay(1_000)
        .setReconnectionDelayMax(10_000)
        .setRandomizationFactor(0.5)
        .setTimeout(10_000)
        .setAuth(
          Collections.singletonMap(
            "token",
            BrivoNexApplication.getInstance().appState.user.apiToken
          )
        )
        // extra headers sent with the handshake
        .setExtraHeaders(headerForSocket)
        .build()

      socket = IO.socket(uri, options)
      Log.d("SocketService", "success " + socket.id())
    } catch (e: java.lang.Exception) {
      Log.e("SocketService", "socket init failed", e)
      throw e
    }
  }

  //Listeners for Socket Connection Events
  private val onConnect = Emitter.Listener {
    // Runs on the socket's event thread on every connect, including reconnects.
    Log.d("SocketService", " onConnect connect + " + socket.id())

    val cafe: TmCafe? = BrivoNexApplication.getInstance()
      .appState
      .userConfig
      .tmCafeConfig

    // Only a user whose cafe application is approved, whose cafe config shows the full module and
    // who has the club enabled gets the connected callback and a fresh clear of the cafe tables.
    if (cafe != null
      && TMCafeAppliedStatus.APPROVED.status == cafe.status
      && cafe.show_full_module
      && BrivoNexApplication.getInstance().appState.userConfig.is_tm_club_enabled
    ) {
      socketConnectionInterface.socketConnected()
      //clear cafe tables on connection
      scope.launch(Dispatchers.IO) {
        async {
          deleteCafeTableData()
        }.await()
      }
    }
  }

  private val onDisconnect = Emitter.Listener {
    Log.d("SocketService", "disconnect  + " + it[0])
  }

  private val onConnectError = Emitter.Listener {
    // The connect_error argument can be an Exception, an Error or another value; the first two are
    // logged with their stack trace, anything else as text.
    if (it[0] is Exception)
      Log.e("SocketService", "connect_error ", it[0] as Exception)
    else if (it[0] is Error)
      Log.e("SocketService", "connect_error ", it[0] as Error)
    else
      Log.e("SocketService", "connect_error + ${it[0]} ")
  }

  fun setCafeListener(cafeListener: TMCafeAndSpeedDateSocketInterface) {
    tmCafeInterface = cafeListener
  }

  fun socketConnectionInterfaces(socketListener: SocketConnectionServiceInterface) {
    socketConnectionInterface = socketListener
  }

  fun setGenericPopupListener(genericPopListener: GenericPopupSocketEventListener){
      genericPopUpInterFace = genericPopListener
  }

  fun setAvCallingListener(listener: AudioVideoChatServiceInterface){
      avCallingInterface = listener
  }

  fun connect() {

    // off() with no arguments removes every listener first, so calling connect() more than once
    // does not register each handler twice.
    socket.off()
    socket.connect()
    socket.on("connect", onConnect)
    socket.on("disconnect", onDisconnect)
    socket.on("connect_error", onConnectError)

    //Listeners to TM Chat Socket
    socket.on("new_message", onNewMessage)
    socket.on("typing", onTyping)
    socket.on("message_delivered", onMessageDelivered)
    socket.on("message_seen", onMessageSeen)
    socket.on("message_context", onMessageContext)

    //listeners for the socket of TMCafe
    socket.on("call_started", callStartRequest)
    socket.on("call_accepted", callAcceptRequest)
    socket.on("club_members", cafeClubMembers)
    socket.on("date_requests", cafeClubDateRequest)
    socket.on("call_end", cafeCallEnd)
    socket.on("call_reject", cafeCallReject)
    socket.on("entry_status", entryStatus)
    socket.on("enter_club", clubJoined)
    socket.on("member_joined", cafeMemberJoined)
    socket.on("member_left", cafeMemberLeft)
    socket.on("member_blocked", cafeMemberBlocked)
    socket.on("member_on_call", cafeMemberOnCall)
    socket.on("member_online", cafeMemberOnLine)
    socket.on("member_waiting", cafeMemberWaiting)
    socket.on("date_request_count", dateRequestCount)
    socket.on("invite_club", cafeInviteClub)
    //Acknowledgement events of socket of TMCafe
    socket.on("ack_call_started", ackCallStarted)


    //Listeners for other Events
    socket.on("app_generic_popup", onShowPopupEvent)
    socket.on("ack_app_generic_popup", genericPopupEventAck)

    //Receiving listeners for Audio/Video call
    socket.on("chat_call_started", avCallStarted)
    socket.on("chat_call_accepted", avCallAccepted)
    socket.on("chat_call_reject", avCallRejected)
    socket.on("chat_call_end", avCallEnded)
    socket.on("call_credit_warning", avCallCreditWarning)
    socket.on("call_credits", avCallCreditsCount)

    //Speed Date Events
    socket.on("speed_date:started", onSpeedDateStarted)
    socket.on("speed_date:ended", onSpeedDateEnded)
  }

  /**
   * Clearing the static instance makes the next getInstance build a new service and a new socket
   * rather than reuse this one.
   */
  fun disConnect() {
    socket.disconnect()
    socket.off()
    instance = null
  }

  private val onNewMessage = Emitter.Listener { args ->
    val data = args[0] as JSONObject
    scope.launch(Dispatchers.IO) {
      newMessageSaver(data, this@SocketService)
    }
  }
  private val onTyping = Emitter.Listener {
    val data = it[0] as JSONObject
    scope.launch { handleTyping(data) }
  }
  private val onMessageDelivered = Emitter.Listener {
    val data = it[0] as JSONObject
    scope.launch { messageDeliveredSaver(data, this@SocketService) }
  }
  private val onMessageSeen = Emitter.Listener {
    val data = it[0] as JSONObject
    Log.d("SocketService", "message_seen $data")
    scope.launch { messageSeenSaver(data, this@SocketService) }
  }
  private val onMessageContext = Emitter.Listener {
    val data = it[0] as JSONObject
    Log.d("SocketService", "message_context $data")
    scope.launch { messageContextSaver(data, this@SocketService) }
  }

  /**
   * The message is serialised with JSONParser; when the server acks, the ack object, the original
   * message and the analytics properties go to EmitMessageHandler on the IO dispatcher.
   */
  fun emitMessage(message: Message, addEventMatchTypeProperty: Map<String, String>) {
    val data = JSONParser.toJSONObject(message)
    Log.d("SocketService", "new_message emitting new message $data")
    socket.emit("new_message", data, Ack { args ->
      val ack = args[0] as JSONObject
      Log.d("SocketService", "new_message ack + $ack")
      scope.launch(Dispatchers.IO) {
        EmitMessageHandler(ack, addEventMatchTypeProperty, message, this@SocketService).handle()
      }
    })
  }

  /**
   * Called only from saveMessageAndEmitDelivery, once per stored message; the ack only records an
   * analytics event and a log line.
   */
  private fun emitMessageDelivered(messageId: String) {
    Log.d("SocketService", "message_delivered emitted $messageId")
    val data = JSONParser.toJSONObject(MessageDelivery(messageId))
    socket.emit("message_delivered", data, Ack {
      Analytics.track("message_delivered")
      Log.d("SocketService", "message_delivered ack $messageId")
    })
  }

  /**
   * The server's ack response is handed with this service to EmitForMissedMessagesHandler on the
   * IO dispatcher.
   */
  fun emitForMissedMessages(
    lastSeenMessageId: Int
  ) {
    Log.d("SocketService", "missed_messages emitted  $lastSeenMessageId")
    val json = JSONParser.toJSONObject(MissedMessageEvent(lastSeenMessageId))
    socket.emit("missed_messages", json, Ack { args ->
      val response = args[0] as JSONObject
      Log.d("SocketService", "missed_messages ack  $lastSeenMessageId + $response")
      scope.launch(Dispatchers.IO) {
        EmitForMissedMessagesHandler(response, this@SocketService).handle()
      }
    })
  }

  /**
   * The analytics event with the given properties is tracked only when the server acks the seen
   * event.
   */
  fun emitMessageSeen(
    seenMessageId: Int,
    messageId: String,
    addEventMatchTypeProperty: Map<String, String>
  ) {
    val json = JSONParser.toJSONObject(
      MessageSeen(
        seenMessageId,
        messageId
      )
    )
    socket.emit(
      "message_seen",
      json,
      Ack {
        Analytics.track(
          "message_seen",
          addEventMatchTypeProperty
        )
        Log.d("SocketService", "message seen ack + $it")
      })
  }

  fun emitTyping(typingObj: Typing) {
    val json = JSONParser.toJSONObject(typingObj)
    socket.emit("typing", json, Ack {
    })
  }

  /**
   * All messages are inserted in one repository call before any delivery is emitted, so a delivery
   * is reported only after the insert returned. Example: two messages give one insert call, then
   * two message_delivered emits in array order. An empty call returns at once with neither.
   */
  internal suspend fun saveMessageAndEmitDelivery(vararg messages: Message) {

    if (messages.isNullOrEmpty()) return
    messageRepo.insertNewMessageAndUpdateGroup(*messages)
    Log.d("SocketService", "message(s) saved to db $messages")
    messages.forEach {
      emitMessageDelivered(it._id)
      Log.d("SocketService", "delivery emitted " + it._id)
    }
  }

  //Listeners to TM Cafe Socket

  private val callStartRequest = Emitter.Listener { args ->

    val data = args[0] as JSONObject
    Log.d("SocketService", "call_started $data")
    // Unlike most listeners, this one parses and acks on the socket thread itself. If no cafe
    // listener was set, reading tmCafeInterface throws, the catch logs it, and no acknowledgement
    // is sent.
    try  {
      val result = JSONParser.fromJSON(data,TMCafeCallStartSocketResponse::class.java)
      if (result != null) {
        tmCafeInterface?.cafeCallStartedSocket(result)
        // The ack_call_started reply is sent only when the parsed payload carries a call_id, and
        // it echoes that id back.
        if (result.payload != null && result.payload?.call_id != null) {
          emitAcknowledgement(
            "ack_call_started",
            Acknowledgement(true, "Got your response", call_id = result.payload?.call_id)
          )
        }
      }
    }
    catch (e: Exception){

      Log.e("SocketService", "call_started $data", e)
    }
  }

  private val callAcceptRequest = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { CallAcceptRequestHandler(data, this@SocketService).handle() }
  }

  private val cafeClubMembers = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { cafeClubMembers(data, args) }
  }

  /**
   * This event, invite_club, member_waiting, ack_call_started and ack_app_generic_popup are only
   * logged; their casts happen inside the coroutine.
   */
  private val cafeClubDateRequest = Emitter.Listener { args ->
      scope.launch {
          val data = args[0] as JSONObject
          Log.d("SocketService", "date_requests $data")
      }
  }

  private val cafeInviteClub = Emitter.Listener {
      scope.launch {
          val data = it[0] as JSONObject
          Log.d("SocketService", "date_requests $data")
      }
  }

  /**
   * The raw argument array is passed on uncast, so entryStatusUpdate decides how to read it.
   */
  private val entryStatus = Emitter.Listener { args ->
      scope.launch { entryStatusUpdate(args, this@SocketService) }
  }

  /**
   * The raw argument array goes to ClubJoinedHandler with this service, letting the handler reach
   * the repositories and listeners.
   */
  private val clubJoined = Emitter.Listener { args ->
      scope.launch { ClubJoinedHandler(args, this@SocketService).handle() }
  }

  /**
   * Both the cast payload and the raw arguments are passed on; call_reject below follows the same
   * pattern.
   */
  private val cafeCallEnd = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { handleCafeCallEnd(args, data, this@SocketService) }
  }

  private val cafeCallReject = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { handleCafeCallReject(args, data, this@SocketService) }
  }

  private val cafeMemberJoined = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { cafeMemberJoined(data, args) }
  }

  private val cafeMemberLeft = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { cafeMemberLeft(data, args) }
  }

  private val cafeMemberBlocked = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { cafeMemberBlocked(data, args) }
  }

  private val cafeMemberOnCall = Emitter.Listener { args ->
      val data = args[0] as JSONObject
      scope.launch { cafeMemberOnCall(data, args) }
  }

  private val cafeMemberOnLine = Emitter.Listener {args ->
      val data = args[0] as JSONObject
      scope.launch { cafeMemberOnLine(data, args) }
  }

  private val cafeMemberWaiting = Emitter.Listener {
      val data = it[0] as JSONObject
      scope.launch {
          Log.d("SocketService", "member_on_call $data")
      }
  }

    private val dateRequestCount = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch {
            DateRequestCountHandler(data, this@SocketService).handle()
        }
    }

  //Acknowledgement Events

  private val ackCallStarted = Emitter.Listener {
      scope.launch {
          val data = it[0] as JSONObject
          Log.d("SocketService", "ack_call_started $data")
      }
  }

    /**
     * Sends an empty request object; the server's reply arrives in the ack, whose arguments go to
     * getEntryStatusUpdate on the IO dispatcher.
     */
    fun getEntryStatus() {
        socket.emit("entry_status", JSONObject(), Ack {
            scope.launch(Dispatchers.IO) {
                getEntryStatusUpdate(it, this@SocketService)
            }
        })
    }

    /**
     * Joins the cafe club; the ack carries the members and the entry status.
     */
    fun enterClub() {
        // The ack arguments, not a separate event, go to EnterClubHandler on the IO dispatcher.
        socket.emit("enter_club", JSONObject(), Ack {
            scope.launch(Dispatchers.IO) {
                EnterClubHandler(it, this@SocketService).handle()
            }
        })
    }

    /**
     * The ack arguments are handed to clubMembersUpdate on the IO dispatcher.
     */
    fun getClubMembers() {
        socket.emit("club_members", JSONObject(), Ack {
            scope.launch(Dispatchers.IO) {
                clubMembersUpdate(it, this@SocketService)
            }
        })
    }

    /**
     * The ack is parsed with Gson right on the socket thread, and the result reaches the cafe
     * listener only if parsing gave a non-null value and the listener has been set.
     */
    fun getDateRequest() {
    socket.emit(
      "date_requests",
      JSONObject(),
      Ack {
        val type = object : TypeToken<TMCafeDateRequestResponse>() {}.type
        val tempData = it[0] as JSONObject
        Log.d("SocketService", "EVENT_TM_CAFE_CLUB_DATE_REQUEST + $tempData")

        val result =
          Gson().fromJson(tempData.toString(), type) as TMCafeDateRequestResponse?
        if (result != null && this::tmCafeInterface.isInitialized) {
          tmCafeInterface?.cafeDateRequest(result)
        }
      })
  }

    /**
     * The cafe user id is wrapped in TMCafeCallStartRequest; the ack goes to handleTmCafeStartCall
     * on the IO dispatcher while the log line runs at once on the socket thread.
     */
    fun tmCafeStartCall(id: Long) {
        socket.emit(
            "call_started",
            JSONParser.toJSONObject(TMCafeCallStartRequest(id)),
            Ack {
                scope.launch(Dispatchers.IO) {
                    handleTmCafeStartCall(it)
                }
                Log.d("SocketService", "EVENT_TM_CAFE_CALL_STARTED + $it")
            })
    }

    /**
     * isAudioCall and isInitiator are not sent to the server; they are only passed to the ack
     * handler along with the ack arguments.
     */
    fun tmCafeCallAccept(call_id: String, isAudioCall:Boolean, isInitiator: Boolean) {
        socket.emit(
            "call_accepted",
            JSONParser.toJSONObject(TMCafeCallAcceptOrEndRequest(call_id = call_id)),
            Ack {
                scope.launch(Dispatchers.IO) {
                    handleTmCafeCallAccept(it, isAudioCall, isInitiator)
                }
            })
    }

    /**
     * is_refrain is sent as the request's auto_reject field; isAudioCall only reaches the ack
     * handler.
     */
    fun tmCafeCallReject(call_id: String, isAudioCall :Boolean, is_refrain: Boolean) {
        socket.emit(
            "call_reject",
            JSONParser.toJSONObject(TMCafeCallAcceptOrEndRequest(call_id = call_id, auto_reject = is_refrain)),
            Ack {
                scope.launch(Dispatchers.IO) {
                    handleTmCafeCallReject(it, isAudioCall)
                }
            })
    }

    /**
     * The whole end request is serialised as given, and the ack arguments go to handleTmCallEnd on
     * the IO dispatcher.
     */
    fun tmCallEnd(callEndReq: TMCafeCallAcceptOrEndRequest) {
        Log.e("SocketService", "Call-ID " + callEndReq.call_id)

        socket.emit(
            "call_end",
            JSONParser.toJSONObject(callEndReq),
            Ack {
                scope.launch(Dispatchers.IO) {
                    handleTmCallEnd(it)
                }
                Log.d("SocketService", "EVENT_TM_CAFE_CALL_END + $it")
            })
    }


  //Events related to Generic Popups

  private val onShowPopupEvent = Emitter.Listener {
      // The popup payload goes to handleShowPopupEvent on the IO dispatcher.
      val data = it[0] as JSONObject
      scope.launch(Dispatchers.IO) {
          handleShowPopupEvent(data)
      }
  }

  private val genericPopupEventAck = Emitter.Listener {
      val data = it[0] as JSONObject
      scope.launch {
          Log.d("SocketService", "ack_app_generic_popup $data")
      }
  }

    /**
     * No cast here: the raw argument array goes to handleAvCallStarted, unlike the other call
     * events, which pass the first argument as a JSONObject.
     */
    private val avCallStarted = Emitter.Listener{
        scope.launch {
            handleAvCallStarted(it, this@SocketService)
        }
    }

    private val avCallAccepted = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch {
            handleAvCallAccepted(data, this@SocketService)
        }
    }

    private val avCallRejected = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch {
            handleAvCallRejected(data, this@SocketService)
        }
    }

    private val avCallEnded = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch {
            handleAvCallEnded(data, this@SocketService)
        }
    }

    /**
     * The credit warning and the credits count events both pass their JSONObject payload with this
     * service to their handlers.
     */
    private val avCallCreditWarning = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch {
            handleAvCallCreditWarning(data, this@SocketService)
        }
    }

    private val avCallCreditsCount = Emitter.Listener{
        val data = it[0] as JSONObject
        scope.launch {
            handleAvCallCreditsCount(data, this@SocketService)
        }
    }

  /**
   * Replies to a shown popup with a success flag, a fixed message and the campaign and user ids
   * from the popup data; the server's ack is ignored.
   */
  internal fun emitGenericPopupAcknowledgement(data: PopUpResponseData) {
      socket.emit(
          "ack_app_generic_popup",
          JSONParser.toJSONObject(
              Acknowledgement(
                  true,
                  "Got your response",
                  data.userCampaignId,
                  data.userId
              )
          ),
          Ack {
          })
  }

  /**
   * Sends any Acknowledgement under the given event name and ignores the server's ack; the only
   * shown caller is the call_started listener.
   */
  private fun emitAcknowledgement(event: String, acknowledgement: Acknowledgement) {
      socket.emit(
          event,
          JSONParser.toJSONObject(
              acknowledgement
          ),
          Ack {
          })
  }

    // Speed Date Events
    private val onSpeedDateStarted = Emitter.Listener {
        // Both speed date events hand their payload to a handler on the IO dispatcher without
        // passing this service.
        val data = it[0] as JSONObject
        scope.launch(Dispatchers.IO) {
            handleSpeedDateStarted(data)
        }
    }

    private val onSpeedDateEnded = Emitter.Listener {
        val data = it[0] as JSONObject
        scope.launch(Dispatchers.IO) {
            handleSpeedDateEnded(data)
        }
    }
}
