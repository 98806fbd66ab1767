window.adQualityConfig = #{cfg};
