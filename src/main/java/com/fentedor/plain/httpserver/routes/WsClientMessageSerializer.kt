/*
 * Builds a sealed-class serializer that maps each listed class's serial name to that class and
 * back, so one message can be encoded or decoded as a WsClientMessage without knowing its concrete
 * type beforehand.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Polymorphic serializer covering every client WebSocket message type.
@OptIn(InternalSerializationApi::class)
object WsClientMessageSerializer {
    /**
     * The two arrays are paired by position, so each class must sit at the same index as its
     * serializer. A type left out of both arrays cannot be encoded through this serializer, and
     * its tag fails to decode. Each call builds a new serializer instance.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun serializer(): KSerializer<WsClientMessage> =
        SealedClassSerializer(
            "com.fentedor.plain.httpserver.routes.WsClientMessage",
            WsClientMessage::class,
            arrayOf(
                AppClose::class,
                AppOpen::class,
                AppResize::class,
                ClientVisible::class,
                ImeText::class,
                RequestKeyFrame::class,
                Touch::class,
                VideoRendered::class,
                WsSync::class,
            ),
            arrayOf(
                AppClose.serializer(),
                AppOpen.serializer(),
                AppResize.serializer(),
                ClientVisible.serializer(),
                ImeText.serializer(),
                RequestKeyFrame.serializer(),
                Touch.serializer(),
                VideoRendered.serializer(),
                WsSync.serializer(),
            ),
        )
}
