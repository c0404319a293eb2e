// Article body script: pictures take the page width once loaded.
document.addEventListener('DOMContentLoaded', function () {
    var imgs = document.getElementsByTagName('img');
    for (var i = 0; i < imgs.length; i++) { imgs[i].style.maxWidth = '100%'; }
});
