package callbacks

import app.ads.AdCallback

/** The result screen's full-screen ad: nothing follows it. */
class ShowAdCallback : AdCallback()
