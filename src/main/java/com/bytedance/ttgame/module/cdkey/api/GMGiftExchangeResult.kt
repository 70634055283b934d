/*
 * Models a gift exchange reply as nested mutable beans. The top level holds a code and a message.
 * Its data holds a process, with its own code, msg and progress counts, and a list of reward
 * items.
 */
package com.bytedance.ttgame.module.cdkey.api

class GMGiftExchangeResult {
    var code = 0
    var data: DataBean? = null
    var message: String? = null

    /**
     * Being inner, a DataBean can only be created through an existing GMGiftExchangeResult
     * instance.
     */
    inner class DataBean {
        var process: ProcessBean? = null
        var rewards: RewardsBean? = null

        inner class ProcessBean {
            var process_id: String? = null
            var isActive = false
            var progress: ProgressBean? = null
            var code = 0
            var msg: String? = null

            inner class ProgressBean {
                /**
                 * current and target both default to zero when absent.
                 */
                var current = 0
                var target = 0
            }
        }

        inner class RewardsBean {
            var items: List<ItemsBean>? = null

            inner class ItemsBean {
                var id: String? = null
                var num = 0
                var type: String? = null
            }
        }
    }
}
