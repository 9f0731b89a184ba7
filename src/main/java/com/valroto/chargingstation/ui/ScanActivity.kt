/*
 * Runs a camera barcode scanner screen using the journeyapps CaptureManager over a
 * DecoratedBarcodeView. onCreate builds the manager from the launching intent and saved state,
 * then starts decoding. resume starts the camera preview only once CAMERA permission is granted,
 * and asks for it at most once per activity instance. pause and destroy pass the lifecycle on to
 * the view and the manager. Both are lateinit, so onCreate must run before resume, pause, destroy
 * or onSaveInstanceState touch them.
 */
package com.valroto.chargingstation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityScanBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.CaptureManager

class ScanActivity : ViewBindingActivity<ActivityScanBinding>() {

    //采用ZXing二维码扫码库，用于扫描充电桩
    private lateinit var barcodeView: DecoratedBarcodeView
    private lateinit var captureManager: CaptureManager
    /**
     * Keeps resume from asking again each time: after one request, a denied permission leaves the
     * preview stopped until the activity is recreated, since this flag is not saved.
     */
    private var cameraPermissionRequested = false

    override fun init() {
        setTitleBar(findViewById(R.id.title), "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = findViewById(R.id.barcodeScannerView)
        captureManager = CaptureManager(this, barcodeView)
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()
    }

    override fun destroy() {
        captureManager.onDestroy()
    }

    override fun resume() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 已经授权，可以直接进行相关操作
            barcodeView.resume()
        } else if (!cameraPermissionRequested) {
            // 未授权，申请权限
            cameraPermissionRequested = true
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the same request code passed in resume; a grant here starts the preview that
        // resume skipped.
        if (requestCode == 101){
            // 权限申请回调，判断是否授权成功
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限申请成功，可以进行相关操作
                barcodeView.resume()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun pause() {
        barcodeView.pause()
    }

}
