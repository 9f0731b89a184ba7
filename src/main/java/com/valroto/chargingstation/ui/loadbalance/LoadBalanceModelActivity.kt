/*
 * Keeps a five-entry selection state for a mode-choice screen, where tapping one of five rows
 * either selects that row alone or clears it. init wires the row listeners, and each tap goes
 * through charge, which rewrites the flags and then repaints all five check icons from them.
 */
package com.valroto.chargingstation.ui.loadbalance

import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.LoadBalanceModelBinding

class LoadBalanceModelActivity : ViewBindingActivity<LoadBalanceModelBinding>() {
    override fun init() {
        setTitleBar(findViewById(R.id.title),"模式选择")
        check()
    }

    override fun resume() {
    }
    /**
     * One flag per row, indexed 0 to 4 in the order the rows are wired in check; after any charge
     * call at most one flag is true.
     */
    var list:ArrayList<Boolean> = ArrayList()
    init {
        list.add(false)
        list.add(false)
        list.add(false)
        list.add(false)
        list.add(false)
    }
    /**
     * Toggles the tapped index and clears all the others. For example, flags F,T,F,F,F with
     * charge(1) become all false, while charge(3) leaves only index 3 true.
     */
    private fun charge(position:Int){
        repeat(list.size){
            if(it==position){
                list[position]=!list[position]
            }else{
                list[it]=false
            }
        }
        binding.checkbox1.setImageResource(if (list[0]) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
        binding.checkbox2.setImageResource(if (list[1]) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
        binding.checkbox3.setImageResource(if (list[2]) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
        binding.checkbox4.setImageResource(if (list[3]) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
        binding.checkbox5.setImageResource(if (list[4]) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
    }
    private fun check(){
        binding.loadBalanceCl.setOnClickListener{
            charge(0)
        }
        binding.ThreePhaseLoadBalancingCl.setOnClickListener{
            charge(1)
        }
        binding.constraintLayout3.setOnClickListener{
            charge(2)
        }
        binding.constraintLayout4.setOnClickListener{
            charge(3)
        }
        binding.lightCl.setOnClickListener{
            charge(4)
        }
    }
}
