/*
 * Lets the user pick one access scope for a single app permission, passed in as an
 * AppPermissionDto under the key model. Scope 1 is read/write, 2 is read and 3 is hide. Each
 * option click writes its number into both index and the dto, and changeFootState then shows only
 * the matching check icon. The back button returns the same, now edited, dto as the data extra
 * with RESULT_OK. Without a dto the screen shows a data error and finishes.
 */
package com.valroto.chargingstation.ui.charger

import android.content.Intent
import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityAuthorizationSelectBinding
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.BasicAndAdvancedFunctions

class AuthorizationSelectActivity : BleViewBindingActivity<ActivityAuthorizationSelectBinding>() {
    private var dto: AppPermissionDto? = null
    private var index = 1

    companion object {
        const val model = "model"
    }

    override fun init() {
        dto = if (intent != null) {
            intent.getSerializableExtra(model) as? AppPermissionDto
        } else {
            null
        }
        if (dto != null) {
            binding.title.tvTitle.text =
                dto?.permissionKey?.let { BasicAndAdvancedFunctions.getValueByKey(it) }
            // A null scope falls back to 1, so read/write is ticked by default.
            index = dto?.permissionScope ?: 1
            changeFootState()
            // For the OCPP permission the read-only option and its divider are hidden, which
            // leaves only read/write and hide to choose from.
            if (dto?.permissionKey == BasicAndAdvancedFunctions.OCPP.key) {
                binding.read.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        } else {
            toast(getString(R.string.Data_error))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.readWrite.setOnClickListener {
            index = 1
            dto?.permissionScope = 1
            changeFootState()
        }
        binding.read.setOnClickListener {
            index = 2
            dto?.permissionScope = 2
            changeFootState()
        }
        binding.hide.setOnClickListener {
            index = 3
            dto?.permissionScope = 3
            changeFootState()
        }
        binding.title.llBack.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", dto)
            setResult(RESULT_OK, intent)
            finishActivity()
        }
    }

    /**
     * Hides all three icons first so that at most one shows; an index outside 1 to 3 leaves none
     * visible.
     */
    private fun changeFootState() {
        binding.ivReadWrite.visibility = View.GONE
        binding.ivRead.visibility = View.GONE
        binding.ivHide.visibility = View.GONE
        when (index) {
            1 -> {
                binding.ivReadWrite.visibility = View.VISIBLE
            }
            2 -> {
                binding.ivRead.visibility = View.VISIBLE
            }
            3 -> {
                binding.ivHide.visibility = View.VISIBLE
            }
        }
    }

    override fun resume() {
    }

}
