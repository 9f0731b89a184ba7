/*
 * Shows two groups of three check boxes that each act like a radio group, so one box per group
 * stays checked. The boxes start with the first of each group checked. Picking a box in the first
 * group also sets lightLl: it is visible only while checkBox3 is the chosen box and hidden when
 * either of the other two is picked. The second group has no side effect on other views.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.View
import com.valroto.chargingstation.databinding.DialogLoadbalanceModelBinding

class LoadBalanceModel : BasicDialogFragment<DialogLoadbalanceModelBinding>() {
    /**
     * The default states are assigned before any listener is attached, so these assignments fire
     * nothing. lightLl therefore keeps the visibility set by its layout until the user picks a box
     * in the first group.
     */
    private fun init() {
        binding.apply {
            // First group: checkBox1 is the default choice.
            checkBox1.isChecked = true
            checkBox2.isChecked = false
            checkBox3.isChecked = false

            // Second group: checkBox4 is the default choice.
            checkBox4.isChecked = true
            checkBox5.isChecked = false
            checkBox6.isChecked = false

            // Only a box becoming checked clears its siblings. Their own listeners then see false
            // with a sibling checked and do nothing, so there is no loop. Unchecking the only
            // checked box of a group checks it again.
            checkBox1.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox2.isChecked = false
                    checkBox3.isChecked = false
                    lightLl.visibility = View.GONE
                } else if (!checkBox2.isChecked && !checkBox3.isChecked) {
                    checkBox1.isChecked = true
                }
            }
            checkBox2.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox1.isChecked = false
                    checkBox3.isChecked = false
                    lightLl.visibility = View.GONE
                } else if (!checkBox1.isChecked && !checkBox3.isChecked) {
                    checkBox2.isChecked = true
                }
            }
            checkBox3.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox2.isChecked = false
                    checkBox1.isChecked = false
                    // Only this choice reveals lightLl; checkBox1 and checkBox2 both hide it.
                    lightLl.visibility = View.VISIBLE
                } else if (!checkBox1.isChecked && !checkBox2.isChecked) {
                    checkBox3.isChecked = true
                }
            }

            // The second group follows the same pattern as the first but changes no other view.
            checkBox4.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox5.isChecked = false
                    checkBox6.isChecked = false
                } else if (!checkBox5.isChecked && !checkBox6.isChecked) {
                    checkBox4.isChecked = true
                }
            }
            checkBox5.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox4.isChecked = false
                    checkBox6.isChecked = false
                } else if (!checkBox4.isChecked && !checkBox6.isChecked) {
                    checkBox5.isChecked = true
                }
            }
            checkBox6.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkBox4.isChecked = false
                    checkBox5.isChecked = false
                } else if (!checkBox4.isChecked && !checkBox5.isChecked) {
                    checkBox6.isChecked = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached each time the view is created, so a recreated view starts
        // again from the defaults.
        init()
    }

}
