package app.gts

// The names SettlementSummaryLoader and SettlementHistoryLoader build their rows with.
internal val EarningsPendingResult.totalPending get() = total

/** A two-line record row (TwoLineRow) with named lines. */
internal fun RecordItem(firstLine: String, secondLine: String) = TwoLineRow(firstLine, secondLine)
