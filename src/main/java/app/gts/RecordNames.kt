package app.gts

// The names SettlementHistoryLoader and SettlementSummaryLoader read, on the classes that hold them.
internal val MembershipOrder.createTimeMs get() = createdAtMs
internal val MembershipOrder.time: String get() = createdAtRaw
internal val EarningsPendingResult.totalPending get() = total
internal val EarningsPendingEntry.createdAt get() = ts
internal val EarningsPendingEntry.itemId: String get() = id
internal val EarningsPendingEntry.itemTitle: String get() = metaKind
internal val EarningsPendingEntry.estimatedAmount get() = amount

/** A two-line record row (TwoLineRow) under the loaders' name. */
internal fun RecordItem(firstLine: String, secondLine: String) = TwoLineRow(firstLine, secondLine)
