package com.valbenia.android.RNR_New

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.valbenia.android.R

/**
 * Scans a QR code with the camera (CameraView preview frames, decoded by zxing) and hands its text
 * back as the "QR_RESPONSE" extra with RESULT_OK. The caller asks for the CAMERA permission before
 * starting it. The cross or Back returns RESULT_CANCELED.
 */
class ScanActivity : AppCompatActivity() {

    private lateinit var camera: CameraView
    private val reader = QRCodeReader()
    // Frames keep coming after the first hit, so only the first decoded text is returned.
    @Volatile
    private var found = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)

        findViewById<ImageView>(R.id.imageView_cross_scan).setOnClickListener {
            finish()
        }

        camera = findViewById(R.id.camera_scan)
        // Camera1 gives each preview frame as an NV21 byte array; its first width * height bytes
        // are the luminance plane that zxing reads.
        camera.engine = Engine.CAMERA1
        // Only pictures are read, so no microphone (and no RECORD_AUDIO permission) is needed.
        camera.audio = Audio.OFF
        camera.setLifecycleOwner(this)
        camera.addFrameProcessor(object : FrameProcessor {
            override fun process(frame: Frame) {
                if (found || frame.dataClass != ByteArray::class.java) return
                val width = frame.size.width
                val height = frame.size.height
                val source = PlanarYUVLuminanceSource(frame.getData<ByteArray>(), width, height, 0, 0, width, height, false)
                try {
                    val result = reader.decode(BinaryBitmap(HybridBinarizer(source)))
                    found = true
                    runOnUiThread { returnResult(result.text) }
                } catch (e: ReaderException) {
                    // No readable QR code in this frame; the next one is tried.
                } finally {
                    reader.reset()
                }
            }
        })
    }

    private fun returnResult(text: String) {
        val data = Intent()
        data.putExtra("QR_RESPONSE", text)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
