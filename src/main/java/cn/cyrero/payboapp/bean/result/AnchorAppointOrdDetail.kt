/*
 * Holds the parsed body of one inquiry for the anchor. data and stutioSessionInfo start as empty
 * objects, and requirements as an empty list, so reads need no null check when the server leaves
 * them out. addrGeo and the text fields stay nullable.
 */
package cn.cyrero.payboapp.bean.result

/**
 * One anchor inquiry (api/v1/anchor/ord/inquiries/{orderStr}).
 */
class AnchorAppointOrdDetail : BaseResultBean() {

    var data: Data = Data()

    class Data {
        var orderStr: String = ""
        var clientOrderDetailTip: String? = null
        var cancelAble: Boolean = false
        var orderAmountStr: String? = null
        var depositAmountStr: String? = null
        var bookedAt: String? = null
        var studioId: String? = null
        var studioName: String? = null
        // Seconds left to confirm; 0 when the key is absent.
        var confirmExpireInSeconds: Long = 0
        var stutioSessionInfo: StutioSessionInfo = StutioSessionInfo()

        class StutioSessionInfo {
            var requirements: List<String> = emptyList()
            var livingBetween: String? = null
            var addrRegion: String? = null
            var addrGeo: AddrGeo? = null
        }

        /**
         * Coordinates arrive as strings.
         */
        class AddrGeo {
            var latitude: String? = null
            var longitude: String? = null
        }
    }
}
