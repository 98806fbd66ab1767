package p.haeg.adapter

/** Picks the kind of details a bidder reads (the type [BidderDetails] is given; none is picked yet). */
interface DetailsTypeChooser
