/*
 * Turns detection events into listener callbacks on the Android main thread. Producers get a
 * Message from createMessage, whose target is this dispatcher's EventHandler, and hand it to
 * sendEvent. The handler, bound to the main Looper, switches on msg.what and calls the matching
 * handle method. Each handle method looks up the current listener on ALBiometricsService only at
 * delivery time and does nothing if it is null, so a listener registered after sending still
 * receives the event. For codes 2, 5, 6, 11, 12, 13 and 14 the sender must put the matching object
 * type in msg.obj.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.ALBiometricsEvents;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.model.result.ABImageResult;

public class ListenerDispatcher implements MessageSender
{
    public static final String TAG = "ABListenerOperator";

    public ALBiometricsService service;

    public EventHandler handler;

    public ListenerDispatcher(ALBiometricsService service){
        this.service = service;
        // Built here with the main Looper, so the dispatcher may be constructed on any thread
        // while callbacks still run on the main thread.
        this.handler = new EventHandler(this);
    }

    private void handleDetectStart(Message message){
        ALBiometricsEvents.OnDetectStartListener onDetectStartListener = service.getOnDetectStartListener();

        if(onDetectStartListener != null){
            onDetectStartListener.onDetectStart();
        }
    }

    private void handleAdjustStart(Message message){
        ALBiometricsEvents.OnAdjustStartListener onAdjustStartListener = service.getOnAdjustStartListener();

        if(onAdjustStartListener != null){
            onAdjustStartListener.onAdjustStart();
        }
    }

    private void handleAdjustEnd(Message message){
        ALBiometricsEvents.OnAdjustEndListener onAdjustEndListener = service.getOnAdjustEndListener();

        if(onAdjustEndListener != null){
            onAdjustEndListener.onAdjustEnd();
        }
    }

    private void handleActionStart(Message message){
        ALBiometricsEvents.OnActionStartListener onActionStartListener = service.getOnActionStartListener();

        if(onActionStartListener != null){
            // msg.obj must be an ActionEvent. A null obj throws when detectType is read, and
            // another type throws ClassCastException, both on the main thread and only when a
            // listener is registered.
            ActionEvent event = (ActionEvent) message.obj;

            onActionStartListener.onActionStart(event.detectType, event.stepIndex, event.stepCount);
        }
    }

    private void handleActionEnd(Message message){
        ALBiometricsEvents.OnActionEndListener onActionEndListener = service.getOnActionEndListener();

        if(onActionEndListener != null){
            ActionEvent event = (ActionEvent) message.obj;

            onActionEndListener.onActionEnd(event.detectType, event.stepIndex, event.stepCount);
        }
    }

    private void handleDetectContinue(Message message){
        ALBiometricsEvents.OnDetectContinueListener onDetectContinueListener = service.getOnDetectContinueListener();

        if(onDetectContinueListener != null){
            // obj is cast to ABImageResult and passed on, so a null obj reaches the listener as
            // null.
            onDetectContinueListener.onDetectContinue((ABImageResult) message.obj);
        }
    }

    private void handleRecognizeStart(Message message){
        ALBiometricsEvents.OnRecognizeStartListener onRecognizeStartListener = service.getOnRecognizeStartListener();
        if(onRecognizeStartListener != null){
            onRecognizeStartListener.onRecognizeStart();
        }
    }

    private void handleRecognizeEnd(Message message){
        ALBiometricsEvents.OnRecognizeEndListener onRecognizeEndListener = service.getOnRecognizeEndListener();
        if(onRecognizeEndListener != null){
            onRecognizeEndListener.onRecognizeEnd();
        }
    }

    private void handleReflectStart(Message message){
        ALBiometricsEvents.OnReflectStartListener onReflectStartListener = service.getOnReflectStartListener();
        if(onReflectStartListener != null){
            onReflectStartListener.onReflectStart();
        }
    }

    private void handleReflectEnd(Message message){
        ALBiometricsEvents.OnReflectEndListener onReflectEndListener = service.getOnReflectEndListener();
        if(onReflectEndListener != null){
            onReflectEndListener.onReflectEnd();
        }
    }

    private void handleFrameDetected(Message message){
        ALBiometricsEvents.OnFrameDetectedListener onFrameDetectedListener = service.getOnFrameDetectedListener();
        if(onFrameDetectedListener != null){
            onFrameDetectedListener.onFrameDetected((ABFaceFrame) message.obj);
        }
    }

    private void handleMessageEvent(Message message){
        ALBiometricsEvents.OnMessageListener onMessageListener = service.getOnMessageListener();
        if(onMessageListener != null){
            // The ResultEvent's code and extras are unpacked; handleFinish reads code 13 messages
            // the same way.
            ResultEvent event = (ResultEvent) message.obj;

            onMessageListener.onMessage(event.code, event.extras);
        }
    }

    private void handleFinish(Message message){
        ALBiometricsEvents.OnFinishListener onFinishListener = service.getOnFinishListener();
        if(onFinishListener != null){
            ResultEvent event = (ResultEvent) message.obj;

            onFinishListener.onFinish(event.code, event.extras);
        }
    }

    private void handleLogRecord(Message message){
        ALBiometricsEvents.OnLogRecordListener onLogRecordListener = service.getOnLogRecordListener();
        if(onLogRecordListener != null){
            onLogRecordListener.onLogRecord((Bundle) message.obj);
        }
    }

    @Override
    public Message createMessage(int what){
        // Message.obtain takes a pooled instance and sets this handler as its target, so the
        // message can go straight to sendEvent. Once sent it belongs to the queue and must not be
        // reused.
        return Message.obtain(handler, what);
    }

    @Override
    public Message createMessage(int what, Object obj){
        return Message.obtain(handler, what, obj);
    }

    @Override
    public void sendEvent(Message msg){
        // A null message is dropped silently; others are queued in send order and delivered one at
        // a time on the main thread.
        if(msg != null){
            handler.sendMessage(msg);
        }
    }

    /**
     * Delivers listener callbacks on the main thread.
     */
    private static class EventHandler extends Handler{

        /**
         * Explicit reference back to the dispatcher, needed because a static nested class has no
         * implicit outer instance.
         */
        public final ListenerDispatcher dispatcher;

        public EventHandler(ListenerDispatcher dispatcher){
            super(Looper.getMainLooper());
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(Message msg){
            // Codes map as 1 detect start, 2 detect continue, 3 and 4 adjust start and end, 5 and
            // 6 action start and end, 7 and 8 recognize start and end, 9 and 10 reflect start and
            // end, 11 frame detected, 12 message, 13 finish, 14 log record.
            switch (msg.what){
                case 1:
                    dispatcher.handleDetectStart(msg);
                    break;

                case 3:
                    dispatcher.handleAdjustStart(msg);
                    break;

                case 4:
                    dispatcher.handleAdjustEnd(msg);
                    break;

                case 5:
                    dispatcher.handleActionStart(msg);
                    break;

                case 6:
                    dispatcher.handleActionEnd(msg);
                    break;

                case 2:
                    dispatcher.handleDetectContinue(msg);
                    break;

                case 7:
                    dispatcher.handleRecognizeStart(msg);
                    break;

                case 8:
                    dispatcher.handleRecognizeEnd(msg);
                    break;

                case 9:
                    dispatcher.handleReflectStart(msg);
                    break;

                case 10:
                    dispatcher.handleReflectEnd(msg);
                    break;

                case 11:
                    dispatcher.handleFrameDetected(msg);
                    break;

                case 12:
                    dispatcher.handleMessageEvent(msg);
                    break;

                case 13:
                    dispatcher.handleFinish(msg);
                    break;

                case 14:
                    dispatcher.handleLogRecord(msg);
                    break;

                default:
                    // Codes outside 1 to 14 go to the base Handler, whose default handleMessage
                    // does nothing.
                    super.handleMessage(msg);
            }
        }
    }

}
